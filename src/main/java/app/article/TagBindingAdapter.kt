package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.TextRowView
import app.ui.base.BaseListAdapter

/**
 * Binds each String item into the row's single TextView through TextRowView; no other state is
 * held.
 */
class TagBindingAdapter : BaseListAdapter<TextRowView, String>() {
    override fun bind(holder: BaseListAdapter.BindingViewHolder<TextRowView>, item: String, position: Int) {
        holder.binding.tv.text = item
    }
    override fun getBinding(parent: ViewGroup): TextRowView {
        return TextRowView.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
