/*
 * A LinearLayout form row made of a name label and a content area, where the content is either a
 * read-only TextView or an EditText, each inside its own horizontal scroll view. The init block
 * reads the styled attributes, inflates the row layout, takes the children by index, shows one
 * scroll view and hides the other. It stores the visible widget in availableContentView so that
 * content and hint reach the right one. For editable rows, the inputType attribute chooses length
 * filters, a keyboard class or, for the range type, clamping when focus is lost.
 */
package com.nd.linearrow

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

class LinearRow
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {
    private val nameView: TextView
    private val textScrollView: HorizontalScrollView
    private val editScrollView: HorizontalScrollView
    private val textContentView: TextView
    private val editText: EditText
    // Set once at construction from the editable attribute to either editText or textContentView;
    // content and hint both go through it.
    private val availableContentView: TextView

    var name: CharSequence
        get() = nameView.text
        set(name) {
            nameView.text = name
        }

    var content: CharSequence
        get() = availableContentView.text
        set(value) {
            availableContentView.text = value
        }

    var hint: CharSequence
        get() = availableContentView.hint
        set(value) {
            availableContentView.hint = value
        }

    // Write-only, because reading throws. The listener is set on textContentView, which is GONE
    // when the row is editable, so the callback fires only on read-only rows.
    var onClick: () -> Unit
        get() = throw RuntimeException("not supported")
        set(onClick) {
            textContentView.setOnClickListener(CallbackClickListener(onClick))
        }

    init {
        val a = context.obtainStyledAttributes(attrs, LinearRowResources.Styleable.LinearRow, 0, 0)

        val name = a.getString(LinearRowResources.Styleable.LinearRow_name)
        val hint = a.getString(LinearRowResources.Styleable.LinearRow_hint)
        val editable = a.getBoolean(LinearRowResources.Styleable.LinearRow_editable, false)
        // Defaults to typeNone, which matches no branch below and leaves the EditText without
        // filters.
        val inputType = a.getInt(LinearRowResources.Styleable.LinearRow_inputType, InputType.typeNone)

        a.recycle()

        LayoutInflater.from(context).inflate(LinearRowResources.Layouts.linear_row, this, true)
        // Child order comes from the inflated layout: the label, then the read-only scroll view,
        // then the editable one, and each scroll view holds a single child.
        nameView = getChildAt(0) as TextView
        textScrollView = getChildAt(1) as HorizontalScrollView
        editScrollView = getChildAt(2) as HorizontalScrollView
        textContentView = textScrollView.getChildAt(0) as TextView
        editText = editScrollView.getChildAt(0) as EditText
        // Attached even when the row is not editable; see EnterKeyListener for what it consumes.
        editText.setOnEditorActionListener(enterKeyListener)

        nameView.text = name
        textScrollView.visibility = if (editable) View.GONE else View.VISIBLE
        editScrollView.visibility = if (editable) View.VISIBLE else View.GONE

        availableContentView = if (editable) editText else textContentView
        availableContentView.hint = hint

        if (editable) {
            var maxLength = 0
            if (inputType == InputType.typeRange) {
                // Allows at most three characters, with NumberInputFilter also applied; maxLength
                // stays 0 on this branch, so the filter replacement below does not overwrite
                // these.
                editText.filters = arrayOf(InputFilter.LengthFilter(3), NumberInputFilter())
                // Clamps the value when focus leaves: 50 becomes 100, 450 becomes 300 and 200
                // stays. Empty or unparsable text is cleared.
                editText.onFocusChangeListener = View.OnFocusChangeListener { editTextView, hasFocus ->
                    try {
                        if (!hasFocus && editTextView == this@LinearRow.editText) {
                            val value = Integer.parseInt(this@LinearRow.editText.text.toString())
                            if (value < 100) {
                                this@LinearRow.editText.setText("100")
                            } else if (value > 300) {
                                this@LinearRow.editText.setText("300")
                            }
                        }
                    } catch (e: NumberFormatException) {
                        this@LinearRow.editText.setText("")
                    }
                }
            } else if (inputType == InputType.typeMultiline) {
                maxLength = 30
            } else if (inputType == InputType.typeShortText) {
                maxLength = 16
            } else if (inputType == InputType.typeMultilineWide) {
                maxLength = 30
            } else if (inputType == InputType.typeLimitedText) {
                maxLength = 16
            } else if (inputType == InputType.typePhone) {
                editText.inputType = android.text.InputType.TYPE_CLASS_PHONE
                maxLength = 13
            } else if (inputType == InputType.typeNumber) {
                editText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
                maxLength = 20
            } else if (inputType == InputType.typeMediumText) {
                maxLength = 16
            }

            // Replaces any existing filters with a single length limit; for example, typePhone
            // allows 13 characters.
            if (maxLength > 0) {
                editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
        }
    }

    private class CallbackClickListener(private val callback: ()->Unit): View.OnClickListener {
        override fun onClick(v: View?) {
            callback()
        }
    }

    private class EnterKeyListener private constructor(): TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Returns true, which consumes the action, only for a key event whose key code is
            // Enter; an action that arrives with a null event returns false.
            return event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }

        companion object {
            /**
             * A single shared instance, since the private constructor stops any other code from
             * creating one.
             */
            val instance = EnterKeyListener()
        }
    }

    // Integer codes compared with the inputType attribute in init; the value 0 (typeNone) selects
    // no input handling.
    object InputType {
        val typeNone = 0
        var typeRange = 2
        var typeShortText = 3
        var typeMediumText = 4
        var typeLimitedText = 5
        var typePhone = 6
        var typeNumber = 7
        var typeMultiline = 8
        var typeMultilineWide = 9
    }

    companion object {
        /**
         * One listener is shared by every row, which works because it keeps no state.
         */
        val enterKeyListener: TextView.OnEditorActionListener = EnterKeyListener.instance
    }
}
