/*
 * Stateless helpers that change the visibility, text, layout params, listeners or images of views
 * passed in; each acts at once and keeps nothing between calls. Several have extension twins with
 * JvmName annotations so Java callers see distinct method names. Visibility helpers use GONE, not
 * INVISIBLE, so hidden views free their layout space. Helpers that take a nullable view still
 * dereference it with !!, so callers must pass a real view.
 */
package app.download

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.core.content.ContextCompat
import app.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Toggles only between the visible and hidden class-text password input types. Any other inputType
 * leaves the field and icon untouched. imageView must be non-null whenever a toggle happens.
 */
fun changePasswordVisible(
    ed: TextView,
    imageView: ImageView?
) {
    val inputType = ed.inputType
    if (inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT) {
        ed.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT
        imageView!!.setImageResource(R.drawable.eye_invisible)
    } else if (inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
        ed.inputType =
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_CLASS_TEXT
        imageView!!.setImageResource(R.drawable.eye_visible)
    }
    // Puts the caret at the end of the text after the toggle.
    if (ed is EditText) ed.setSelection(ed.getText().toString().length)
}

/**
 * Gives every view referenced by the helper, such as a Group, the same listener. An id missing
 * from the helper's root view throws.
 */
fun click(ref: ConstraintHelper, listener: (View) -> Unit) {
    val ids = ref.referencedIds
    for (id in ids) {
        val view = ref.rootView.findViewById<View>(id)!!
        view.setOnClickListener { listener(it) }
    }
}

/**
 * Uses system display metrics and adds 0.5 so truncating callers round. For example, 12 dp at
 * density 2 gives 24.5.
 */
fun dp2px(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        Resources.getSystem().displayMetrics
    ) + 0.5f
}

/**
 * An empty label hides the view and leaves its old text in place.
 */
fun setTextAndVisibility(textView: TextView?, lable: String) {
    if (lable.isEmpty()) {
        textView!!.visibility = View.GONE
    } else {
        textView!!.visibility = View.VISIBLE
        textView.text = lable
    }
}

/**
 * Same visibility rule as setTextAndVisibility, but the text is never set.
 */
fun setVisibilityByText(textView: TextView?, lable: String) {
    if (lable.isEmpty()) {
        textView!!.visibility = View.GONE
    } else {
        textView!!.visibility = View.VISIBLE
    }
}

fun setVisibilityStatus(view: View, b: Boolean) {
    if (!b) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

/**
 * Zero or negative hides the badge. Counts 1–99 show at 10 sp, and anything above shows "99+" at 8
 * sp, so 150 gives "99+".
 */
fun showMsgUnReadCount(digitLable: TextView, digital: Long) {
    if (digital > 0) {
        digitLable.visibility = View.VISIBLE
        var txt = digital.toString()
        if (digital > 99) {
            digitLable.textSize = 8f
            txt = "99+"
        } else {
            digitLable.textSize = 10f
        }
        digitLable.text = txt
    } else {
        digitLable.visibility = View.GONE
    }
}

/**
 * Casts the params to T, which throws on a mismatch. Reassigning them afterwards makes the view
 * apply the change.
 */
inline fun <reified T : ViewGroup.LayoutParams> updateLayoutParams(
    view: View,
    listener: (T) -> Unit
) {
    val params = view.layoutParams as T
    listener(params)
    view.layoutParams = params
}

/**
 * Only MarginLayoutParams are touched, and null arguments keep the current margin. Views with
 * other params are left unchanged.
 */
fun View.updateMargin(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        if (start != null) params.marginStart = start
        if (end != null) params.marginEnd = end
        if (top != null) params.topMargin = top
        if (bottom != null) params.bottomMargin = bottom
        // Reassigning the params makes the new margins take effect.
        layoutParams = params
    }
}

@JvmName("setVisibilityStatusExt")
fun View.setVisibilityStatus(b: Boolean) = setVisibilityStatus(this, b)

fun getColorByID(context: Context, id: Int): Int {
    return ContextCompat.getColor(context, id)
}

@JvmName("getColorByIDExt")
fun Context.getColorByID(id: Int): Int = getColorByID(this, id)

/**
 * The activity's window root, the parent popups are shown against.
 */
fun getRootView(activity: Activity): View {
    return activity.window.decorView
}

/**
 * Loads a company logo by its id (StringByteBufferLoaderFactory fetches the bytes), cut to a circle.
 */
fun showCircleLogo(context: Context, logoId: String?, imageView: ImageView) {
    // The user logo drawable serves both as the placeholder while loading and as the error image.
    Glide.with(context)
        .load(logoId)
        .apply(RequestOptions.circleCropTransform())
        .placeholder(R.drawable.ic_user_logo)
        .error(R.drawable.ic_user_logo)
        .into(imageView)
}

@JvmName("showCircleLogoExt")
fun Context.showCircleLogo(logoId: String?, imageView: ImageView) = showCircleLogo(this, logoId, imageView)
