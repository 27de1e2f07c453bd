/*
 * Replaces an EditText's text without the given watcher seeing the change, by detaching the
 * watcher, setting the text, then reattaching it.
 */
package velrato.android.common.extensions

import android.text.TextWatcher
import android.widget.EditText

class DisableTextWatcherWhileEditing(private val editText: EditText) : (TextWatcher, String) -> Unit {
    override fun invoke(textWatcher: TextWatcher, newValue: String) {
        editText.removeTextChangedListener(textWatcher)
        editText.setText(newValue)
        editText.addTextChangedListener(textWatcher)
    }
}
