/*
 * Wraps one ready-made view as a list adapter with exactly one row, so it can sit before or after
 * other adapters as a header or footer; binding does nothing, so the view keeps whatever content
 * it was given.
 */
package app.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class HeaderAdapter(private val view: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SingleViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    class SingleViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
