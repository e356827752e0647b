/*
 * Holds an editable list of products, one form row each with name, link, product scale and data
 * scale fields. Text typed into a row is written back into that row's product object, so allData
 * carries the edits, and name changes are also passed to productNameTextChange. Validation
 * messages are stored per position by addError and shown or hidden through payload rebinds, which
 * update only the tip area and leave the text fields alone. The remove button is hidden while only
 * one row is left.
 */
package app.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi
import app.databinding.ProductEditBinding
import app.download.setVisibilityStatus

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    val allData: List<ServerApi.Product> get() = list
    private var list = mutableListOf<ServerApi.Product>()
    /**
     * Error messages keyed by row position; add and remove do not shift these keys, so each
     * message stays tied to a position, not to a product.
     */
    private val errorMap = mutableMapOf<Int, String>()

    fun add(e: ServerApi.Product) {
        list.add(e)
        notifyItemInserted(list.size - 1)
        // Row 0 is rebound too, so when the list grows from one row to two, the remove button
        // hidden on the only row appears again.
        notifyItemChanged(0)
    }

    fun addAll(list: List<ServerApi.Product>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addError(position: Int, message: String) {
        errorMap[position] = message
        // Passing a payload sends the bind to its partial path, which updates only the tip area.
        notifyItemChanged(position, "showError")
    }

    fun clearError() {
        // Only the stored messages are dropped; a row already showing a tip keeps it until it is
        // rebound.
        errorMap.clear()
    }

    override fun getItemCount(): Int = list.size

    fun remove(position: Int) {
        list.removeAt(position)
        // A full refresh, so every row rebinds and the remove button visibility and error tips are
        // worked out again for the new positions.
        notifyDataSetChanged()
    }

    fun add(position: Int, e: ServerApi.Product) {
        list.add(position, e)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val mBinding = ProductEditBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = ProductViewHolder(mBinding)
        mBinding.ivReduce.setOnClickListener {
            // A row being removed or rebound has no position (-1) and takes no tap.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            remove(holder.adapterPosition)
        }
        mBinding.etProductName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // setText in onBindViewHolder also fires this watcher; posting keeps
                // notifyItemChanged out of the bind pass, where RecyclerView does not allow it,
                // and the position is read when the post runs.
                mBinding.etProductName.post {
                    holder.adapterPosition.let {
                        // The name is stored trimmed, e.g. "  Tea " becomes "Tea".
                        allData[it].Name = s.toString().trim()
                        // A name that is more than spaces clears the error hint shown for this item
                        if (s.toString().isNotBlank() && errorMap.containsKey(it)) {
                            errorMap.remove(it)
                            notifyItemChanged(it, "hideError")
                        }
                        // The listener gets the position and trimmed name after the model and
                        // error state are updated.
                        productNameTextChange.invoke(it, s.toString().trim())
                    }
                }
            }

        })
        mBinding.etProductLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // These fields only update the model and send no notify call, so they write at
                // once without posting.
                holder.adapterPosition.let {
                    allData[it].LinkUrl = s.toString().trim()
                }
            }
        })
        mBinding.etProductScale.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                holder.adapterPosition.let {
                    allData[it].ProductScale = s.toString().trim()
                }
            }
        })
        mBinding.etDataScale.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                holder.adapterPosition.let {
                    allData[it].DataScale = s.toString().trim()
                }
            }
        })
        return holder
    }

    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind, which the superclass passes on to the
        // two-argument onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Any payload, "showError" or "hideError", takes this branch; whether the tip shows
            // comes from errorMap, not from the payload value.
            if (errorMap.containsKey(position)) {
                setVisibilityStatus(holder.binding.llTips, true)
                holder.binding.tvTips.text = errorMap[position]
            } else {
                setVisibilityStatus(holder.binding.llTips, false)
            }
        }
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = list[position]
        // setText fires the text watchers, which write the same values back into the product.
        holder.binding.etProductName.setText(product.Name)
        product.Name?.let {
            if (it.isNotEmpty()) {
                // Puts the cursor after the last character, e.g. at 5 for "Apple".
                holder.binding.etProductName.setSelection(it.length)
            }
        }
        holder.binding.etProductLink.setText(product.LinkUrl)
        holder.binding.etProductScale.setText(product.ProductScale)
        holder.binding.etDataScale.setText(product.DataScale)
        // Hiding the button on a single row means the list cannot go from one row to none through
        // this button.
        if (list.size == 1) {
            setVisibilityStatus(holder.binding.ivReduce, false)
        } else {
            setVisibilityStatus(holder.binding.ivReduce, true)
        }
        if (errorMap.containsKey(position)) {
            setVisibilityStatus(holder.binding.llTips, true)
            holder.binding.tvTips.text = errorMap[position]
        } else {
            setVisibilityStatus(holder.binding.llTips, false)
        }
    }

    /**
     * Called with the row position and the trimmed name after each name edit; the default does
     * nothing.
     */
    var productNameTextChange: (Int, String) -> Unit = { _, _ -> }

    class ProductViewHolder(var binding: ProductEditBinding) : RecyclerView.ViewHolder(binding.root)
}
