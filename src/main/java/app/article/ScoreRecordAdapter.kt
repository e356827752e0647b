/*
 * Shows each security score record as a card with its note, its creation time and a signed value.
 * The value's prefix and colour depend on whether the value is negative.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import api.ServerApi.CompanyUserSecurityScoreItem
import app.databinding.CardItemBinding
import app.ui.base.BaseListAdapter
import app.ui.base.BaseListAdapter.BindingViewHolder

class ScoreRecordAdapter : BaseListAdapter<CardItemBinding, CompanyUserSecurityScoreItem>() {
    override fun bind(
        holder: BindingViewHolder<CardItemBinding>,
        item: CompanyUserSecurityScoreItem,
        pos: Int
    ) {
        with(holder.binding) {
            tvTitle.text = item.Note
            tvTime.text = item.CreateTime
            // Zero counts as non-negative, so it shows as +0 in the first colour. A negative such
            // as -5 already has its minus sign from toString, so only non-negative values get an
            // explicit plus.
            if (item.Value >= 0) {
                tvScore.text = "+" + item.Value
                tvScore.setTextColor(0xFF67C23A.toInt())
            } else {
                tvScore.text = item.Value.toString()
                tvScore.setTextColor(0xFFF56C6C.toInt())
            }
        }
    }

    override fun getBinding(parent: ViewGroup): CardItemBinding {
        return CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
