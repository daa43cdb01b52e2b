/*
 * A RelativeLayout that inflates a two-child layout: a TextView that shows a label with an
 * optional icon above it, and a second view that serves as a badge marker. Every constructor calls
 * setup, which reads the styled attributes, inflates the layout and then applies the text, colour,
 * size and icon, so the lateinit fields are only usable after that. After setup, the text
 * properties and setters pass straight through to the inner TextView. showBadge and hideBadge
 * change only the visibility of the badge view.
 */
package com.nd.badgeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

class BadgeView : RelativeLayout {
    /**
     * Assigned in setup from child index 0 of the inflated layout; reading it before setup has run
     * throws.
     */
    private lateinit var textView: TextView
    /**
     * Child index 1 of the inflated layout; this class only changes its visibility.
     */
    private lateinit var badge: View

    var text: CharSequence
        get() = textView.text
        set(text) = textView.setText(text)

    val textColors: ColorStateList
        get() = textView.textColors

    val textSize: Float
        get() = textView.textSize

    val currentTextColor: Int
        get() = textView.currentTextColor

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        setup(context, attrs, 0, 0)
    }

    private fun setup(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // The attributes are read before inflating so their values can be applied to the children,
        // and the array is recycled once every value has been taken out.
        val array = context.obtainStyledAttributes(attrs, BadgeResources.Styleable.BadgeView, defStyleAttr, defStyleRes)

        val text = array.getString(BadgeResources.Styleable.BadgeView_android_text)

        var textColor = array.getColorStateList(BadgeResources.Styleable.BadgeView_android_textColor)
        // Falls back to 18 when the attribute is absent; the value is in pixels and is applied
        // later with COMPLEX_UNIT_PX, not as sp.
        val textSize = array.getDimensionPixelSize(BadgeResources.Styleable.BadgeView_android_textSize, 18)

        val icon = array.getDrawable(BadgeResources.Styleable.BadgeView_icon)
        // When iconSize is 0, the check in setup skips setBounds, so the drawable keeps whatever
        // bounds it already has.
        val iconSize = array.getDimensionPixelSize(BadgeResources.Styleable.BadgeView_iconSize, 0)
        val iconPadding = array.getDimensionPixelSize(BadgeResources.Styleable.BadgeView_iconPadding, 0)

        array.recycle()

        // The children are attached directly to this layout, so the getChildAt calls rely on the
        // layout declaring the label first and the badge second.
        LayoutInflater.from(context).inflate(BadgeResources.ViewIds.view_badge, this, true)
        textView = getChildAt(0) as TextView
        badge = getChildAt(1)

        // A missing text attribute gives an empty label rather than null.
        this.textView.text = text ?: ""

        if (textColor == null) {
            // Opaque ARGB colour used when no textColor attribute is set.
            textColor = ColorStateList.valueOf(0xff666666.toInt())
        }
        this.textView.setTextColor(textColor)
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        if (icon != null) {
            // setCompoundDrawables uses the drawable's current bounds, so without a positive
            // iconSize the icon is drawn at whatever bounds it already carries.
            if (iconSize > 0) {
                icon.setBounds(0, 0, iconSize, iconSize)
            }
            this.textView.compoundDrawablePadding = iconPadding
            // Places the icon above the text and clears the other three sides.
            this.textView.setCompoundDrawables(null, icon, null, null)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setup(context, attrs, defStyleAttr, defStyleRes)
    }

    fun showBadge() {
        badge.visibility = View.VISIBLE
    }

    fun hideBadge() {
        // INVISIBLE keeps the badge's layout space, so the label does not shift when the badge is
        // toggled.
        badge.visibility = View.INVISIBLE
    }

    fun setIcon(icon: Drawable) {
        // Unlike the icon attribute, this sizes the drawable to its intrinsic bounds and ignores
        // iconSize and iconPadding.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
    }

    fun setIconResource(iconResourceId: Int) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, iconResourceId, 0, 0)
    }

    fun setText(textResource: Int) {
        textView.setText(textResource)
    }

    fun setTextColor(textColor: Int) {
        textView.setTextColor(textColor)
    }

    fun setTextColor(textColor: ColorStateList) {
        textView.setTextColor(textColor)
    }

    fun setTextColorResource(textColorResource: Int) {
        // Resolves the resource as a ColorStateList, so a selector keeps its per-state colours.
        textView.setTextColor(context.resources.getColorStateList(textColorResource))
    }

    fun setTextSize(textSize: Float) {
        // TextView reads this value as scaled pixels, whereas the attribute in setup is applied as
        // raw pixels; use setTextSizeWithUnit to choose the unit.
        textView.textSize = textSize
    }

    fun setTextSizeWithUnit(unit: Int, textSize: Float) {
        textView.setTextSize(unit, textSize)
    }
}
