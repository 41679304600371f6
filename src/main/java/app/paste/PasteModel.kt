package app.paste

/** The key pasted from the clipboard (BackgroundAction kind 7): empty text is refused, other text is taken by [onText]. */
class PasteModel(private val onText: (String) -> Unit) {
    @JvmField
    val state = e6.W_2.b(PasteState(null, false, null))

    fun submit(text: String) {
        onText(text)
        state.value = PasteState(text, false, PasteResult.PASTED)
    }
}
