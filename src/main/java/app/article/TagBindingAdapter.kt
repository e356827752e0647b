package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemKeywordBinding
import app.ui.base.BaseListAdapter

/**
 * Binds each String item into the row's single TextView through ItemKeywordBinding; no other state is
 * held.
 */
class TagBindingAdapter : BaseListAdapter<ItemKeywordBinding, String>() {
    override fun bind(holder: BaseListAdapter.BindingViewHolder<ItemKeywordBinding>, item: String, position: Int) {
        holder.binding.tv.text = item
    }
    override fun getBinding(parent: ViewGroup): ItemKeywordBinding {
        return ItemKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
