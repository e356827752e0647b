/*
 * Each list item is a String written into the tv TextView of a LabelItemBinding row, inflated
 * against the parent without being attached to it.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LabelItemBinding
import app.ui.base.BaseListAdapter

class LabelBindingAdapter : BaseListAdapter<LabelItemBinding, String>() {
    override fun bind(holder: BaseListAdapter.BindingViewHolder<LabelItemBinding>, item: String, position: Int) {
        holder.binding.tv.text = item
    }
    override fun getBinding(parent: ViewGroup): LabelItemBinding {
        return LabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
