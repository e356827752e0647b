/*
 * Renders each Product as a list row of four lines, each a fixed label followed by one product
 * value. getBinding inflates the row layout and bind fills it in.
 */
package app.article

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import api.ServerApi.Product
import app.databinding.ProductItemBinding
import app.ui.base.BaseListAdapter
import app.ui.base.BaseListAdapter.BindingViewHolder

class ProductInfoAdapter: BaseListAdapter<ProductItemBinding, Product>() {
    override fun bind(holder: BindingViewHolder<ProductItemBinding>, item: Product, pos: Int) {
        with(holder.binding){
            // Html.fromHtml leaves the label in the view's own text colour and gives the given
            // colour only to the value inside the font tag.
            tvName.text = Html.fromHtml("产品名称：<font color = '#333333'>${item.Name}</font>")
            tvProductLink.text = Html.fromHtml("产品链接：<font color = '#333333'>${item.LinkUrl}</font>")
            tvProductScale.text = Html.fromHtml("产品规模：<font color = '#333333'>${item.ProductScale}</font>")
            tvDataScale.text = Html.fromHtml("数据规模：<font color = '#333333'>${item.DataScale}</font>")
        }
    }

    override fun getBinding(parent: ViewGroup): ProductItemBinding {
        // attachToParent is false because the list adds the row view to the parent itself.
        return ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
