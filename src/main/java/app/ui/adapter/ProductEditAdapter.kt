/*
 * Edits a list of products, with one row per product holding name, link, product scale and data
 * scale fields. Text watchers set up in onCreateViewHolder write each edit straight into the
 * Product at the holder's current adapter position, so getAllData holds what has been typed. The
 * add and reduce buttons insert an empty Product after a row or remove that row, and both trigger
 * a full rebind. errorMap holds one message per position. addError stores a message and requests a
 * payload rebind, which shows or hides the tip row.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi.Product
import app.databinding.ProductInfoBinding
import app.download.setVisibilityStatus
import app.download.log

class ProductEditAdapter : RecyclerView.Adapter<ProductEditAdapter.ProductEditViewHolder>() {

    class ProductEditViewHolder(var binding: ProductInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val list = mutableListOf<Product>()
    var deleteClick: (position: Int) -> Unit = {}
    var addClick: (position: Int) -> Unit = {}

    /**
     * Keys are adapter positions, and both bind paths show a key's message in the tip row of that
     * position.
     */
    val errorMap =  mutableMapOf<Int, String>()
    fun add(product:Product){
        list.add(product)
        notifyItemInserted(list.size-1)
        // Row 0 is rebound so its reduce button shows once there are two rows.
        notifyItemChanged(0)
    }

    fun addAll(data :List<Product>){
        this.list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * The payload only marks this as a partial rebind: the payload branch of onBindViewHolder
     * reads errorMap, not the payload text.
     */
    fun addError(position: Int, error: String) {
        errorMap[position] = error
        notifyItemChanged(position, "showError")
    }

    /**
     * Clears without notifying, so tips already on screen change only at their next bind.
     */
    fun clearError() {
       errorMap.clear()
    }



    fun getAllData() = list

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun remove(position: Int) {
        list.removeAt(position)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun add(position: Int, item: Product) {
        list.add(position, item)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductEditViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ProductInfoBinding.inflate(inflater, parent, false)
        val viewHolder = ProductEditViewHolder(binding)
        viewHolder.binding.ivAdd.setOnClickListener {   // 添加按钮
            // Inserts a blank product just after the tapped row: a tap on row 1 adds a new row 2
            // and moves the old row 2 to 3.
            add(viewHolder.adapterPosition + 1, Product())
        }
        viewHolder.binding.ivReduce.setOnClickListener {  // 减少按钮
            // A row being removed or rebound has no position (-1) and takes no tap.
            if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            remove(viewHolder.adapterPosition)
        }
        viewHolder.binding.etProductName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {       //产品名称

                // The position is read when the text changes rather than captured at bind, because
                // one watcher serves whichever product the recycled holder shows.
                val position = viewHolder.adapterPosition
                getAllData()[position].Name = s.toString().trim()
                // Typing into the name clears that row's error and hides the tip through a partial
                // rebind, posted because a full bind may be running.
                if (s.toString().isNotBlank()&&errorMap.containsKey(position)){
                    errorMap.remove(position)
                    viewHolder.itemView.post { notifyItemChanged(position,"hideError") }
                }
            }
        })
        viewHolder.binding.etProductLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {     //产品地址
                val position = viewHolder.adapterPosition
                getAllData()[position].LinkUrl = s.toString().trim()
            }
        })
        viewHolder.binding.etProductScale.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }



            override fun afterTextChanged(s: Editable?) {   //产品规模
                val position = viewHolder.adapterPosition
                getAllData()[position].ProductScale = s.toString().trim()
            }
        })
        viewHolder.binding.etDataScale.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {   //   数据规模
                val position = viewHolder.adapterPosition
                getAllData()[position].DataScale = s.toString().trim()
            }
        })
        return viewHolder
    }

    override fun onBindViewHolder(
        holder: ProductEditViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the base implementation runs the full two-argument bind. Any payload,
        // showError or hideError, only shows or hides the tip according to errorMap.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            if (errorMap.containsKey(position)) {
                setVisibilityStatus(holder.binding.llTips, true)
                holder.binding.tvTips.text = errorMap[position]
            } else {
                setVisibilityStatus(holder.binding.llTips, false)
            }
        }
    }

    override fun onBindViewHolder(holder: ProductEditViewHolder, position: Int) {
        val product = list[position]
        // setText fires the watchers set up in onCreateViewHolder, which write the same text back,
        // trimmed, into this product.
        holder.binding.etProductName.setText(product.Name)
        if (product.Name.isNotEmpty()) {
            // Moves the cursor to the end of the restored name.
            holder.binding.etProductName.setSelection(product.Name.length)
        }
        holder.binding.etProductLink.setText(product.LinkUrl)
        holder.binding.etProductScale.setText(product.ProductScale)
        holder.binding.etDataScale.setText(product.DataScale)
        // A single remaining row hides its reduce button, so the list cannot be emptied from the
        // row buttons.
        if (list.size == 1) {
            setVisibilityStatus(holder.binding.ivReduce, false)
        } else {
            setVisibilityStatus(holder.binding.ivReduce, true)
        }
        log("RegisterActivity:${errorMap}")
        if (errorMap.containsKey(position)) {
            setVisibilityStatus(holder.binding.llTips, true)
            holder.binding.tvTips.text = errorMap[position]
        } else {
            setVisibilityStatus(holder.binding.llTips, false)
        }
    }
}
