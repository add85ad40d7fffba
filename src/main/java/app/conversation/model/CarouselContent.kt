package app.conversation.model

/** The carousel message content under the name its serializer and the message-log mapper use. */
typealias CarouselContent = Carousel
