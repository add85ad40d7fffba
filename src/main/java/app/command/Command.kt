package app.command

/** The swap screen's state setters by kind (terms link 6, balance text 7, amounts 8/9, countdown title 10). */
typealias Command = app.db.insert.lambda.DbOperation
