package app.support2

// Library code that R8 merged into ErrorMessages.kt (no project caller): kept verbatim, out of the build.


fun jq.m.getValue(p: jp.z_2): Any? = invoke()
