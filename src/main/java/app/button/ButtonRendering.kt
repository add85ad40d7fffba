/*
 * Read-only button description built through a mutable Builder; toBuilder copies the current
 * action and state into a new Builder, so a changed copy can be built without touching the
 * original.
 */
package app.button

class ButtonRendering(builder: Builder) {

    val action: () -> Unit = builder.action
    val state: ButtonState = builder.state

    fun toBuilder(): Builder =

        Builder(this)

    class Builder(

        var action: () -> Unit,
        var state: ButtonState

    ) {

        constructor(rendering: ButtonRendering) :

                this(
                    rendering.action,
                    rendering.state
                )

        fun action(action: () -> Unit) =
            apply { this.action = action }

        fun state(state: ButtonState) =
            apply { this.state = state }

        fun build() =

            ButtonRendering(this)

    }

}
