/*
 * Shows a company list that mixes two kinds of rows: company cards with logo, score label and
 * keyword chips, and plain title rows. A CompanyInfo with an empty typeName is a card and any
 * other is a title, and getItemViewType maps these to view types 0 and 1. refresh rebuilds the
 * list and inserts both titles, addAll appends a page and inserts only the second title, and add
 * appends one card with no title step. Titles are skipped when isSearch or isSuperUser is set, and
 * the positions given to itemClick and remove count title rows.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi.CompanyUserDetail
import app.R
import app.databinding.ContentTextBinding
import app.databinding.KeywordCardBinding
import app.download.setVisibilityStatus
import app.download.showCircleLogo

class CompanyListAdapter(var activity: AppCompatActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class TitleViewHolder(var binding: ContentTextBinding) : RecyclerView.ViewHolder(binding.root)
    class CompanyViewHolder(var binding: KeywordCardBinding) : RecyclerView.ViewHolder(binding.root)

    private val list = mutableListOf<CompanyInfo>()
    var itemClick: (position: Int) -> Unit = {}
    var isSearch = false
    var isSuperUser = false

    fun getAllData() = list

    /**
     * Checks only the first row: a title goes in at index 0 when that row's data is IsWatch.
     */
    private fun addTitleFocus() {
        if (isSearch || isSuperUser) return
        if (list.isNotEmpty() && list[0].data.IsWatch)
            list.add(0, CompanyInfo("关注企业", CompanyUserDetail()))

    }

    /**
     * Inserts the second title before the first card that is not IsWatch, and skips titles because
     * their typeName is set. The any check keeps repeated addAll pages from adding it twice.
     * Example: after the first title, [T1, W, W, N] has its first unwatched card at index 3,
     * giving [T1, W, W, T2, N]. If every card is watched, index is -1 and no title is added.
     */
    private fun addTitleNormal() {
        if (isSearch || isSuperUser) return
        if (list.isEmpty()) return
        if (list.any { it.typeName == "企业名录" }) return
        val index = list.indexOfFirst {
            it.typeName.isNullOrEmpty() && !it.data.IsWatch
        }
        if (index >= 0)
            list.add(index, CompanyInfo("企业名录", CompanyUserDetail()))
    }

    /**
     * Builds one keyword chip in code with a fixed background, text colour and 10sp size, cut to
     * one line with an ellipsis.
     */
    private fun buildKeywordView(s: String, context: Context): View {
        val view = TextView(context)
        view.background = context.resources.getDrawable(R.drawable.keyword_background)
        view.setTextColor(0xffa8abb3.toInt())
        view.textSize = 10F
        view.text = s
        view.ellipsize = TextUtils.TruncateAt.END
        view.isSingleLine = true
        return view
    }

    @SuppressLint("NotifyDataSetChanged")
    fun add(item: CompanyUserDetail) {
        val companyInfo = CompanyItemFactory.transFormType(item, "")
        list.add(companyInfo)
        notifyItemInserted(list.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(data: List<CompanyUserDetail>) {
        // Appended pages get only the second title; addTitleFocus is not called on this path.
        val companyInfo = data.map {
            CompanyItemFactory.transFormType(it, "")
        }
        list.addAll(companyInfo)
        addTitleNormal()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        val typeName = list[position].typeName
        return if (typeName.isNullOrEmpty()) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CompanyViewHolder) {
            val data = list[position].data
            holder.binding.tvName.text = data.User.EnterpriseName
            showCircleLogo(activity, data.User.LogoId, holder.binding.ivLogo)
            val score = data.User.SecurityScore
            // Scores 80 to 94 get icon_a and 95 or more get icon_s, so 94 shows icon_a and 95
            // shows icon_s. Below 80 the label is hidden, which also clears a label left on a
            // recycled holder.
            when {
                (score in 80..94) -> {
                    setVisibilityStatus(holder.binding.ivLabel, true)
                    holder.binding.ivLabel.setImageResource(R.drawable.icon_a)
                }
                (score >= 95) -> {
                    setVisibilityStatus(holder.binding.ivLabel, true)
                    holder.binding.ivLabel.setImageResource(R.drawable.icon_s)
                }
                else -> {
                    setVisibilityStatus(holder.binding.ivLabel, false)
                }
            }
            // Chips from the previous bind are removed first because holders are recycled.
            holder.binding.cgKeyword.removeAllViews()
            data.KeywordList?.let { keywordList ->
                if (keywordList.isNotEmpty()) {
                    keywordList.forEach { keyword ->
                        val keywordView = buildKeywordView(keyword, holder.itemView.context)
                        holder.binding.cgKeyword.addView(keywordView)
                    }
                }
            }
        } else if (holder is TitleViewHolder) {
            val typeName = list[position].typeName
            holder.binding.tvContent.text = typeName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only card holders get a click listener, so taps on title rows report nothing.
        return if (viewType == 1) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ContentTextBinding.inflate(inflater, parent, false)
            TitleViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = KeywordCardBinding.inflate(inflater, parent, false)
            val viewHolder = CompanyViewHolder(binding)
            viewHolder.binding.root.setOnClickListener {
                itemClick.invoke(viewHolder.adapterPosition)
            }
            return viewHolder
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(data: List<CompanyUserDetail>) {
        list.clear()
        val companies = data.map { CompanyItemFactory.transFormType(it, "") }
        list.addAll(companies)
        // Order matters here: the first title goes in at index 0 before addTitleNormal searches,
        // and that search passes over it because its typeName is set.
        addTitleFocus()
        addTitleNormal()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun remove(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }
}
