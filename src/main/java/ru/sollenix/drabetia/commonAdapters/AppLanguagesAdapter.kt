/*
 * Shows language items in a RecyclerView, with each row showing a trimmed title and a check
 * control set from the item's checked flag. Tapping the row or the control on an unchecked item
 * reports that item through the listener. The adapter never changes checked flags itself, so the
 * selection only moves when a new list arrives through submitData, which replaces the whole list
 * and redraws every row.
 */
package ru.sollenix.drabetia.commonAdapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.sollenix.drabetia.model.LanguageItem
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.sharedlibrary.databinding.ItemLanguagesAppBinding

class AppLanguagesAdapter(
    private val appLanguageListener: AppLanguageListener,
) : RecyclerView.Adapter<AppLanguagesAdapter.AppLanguagesViewHolder>() {

    private val currentList: MutableList<LanguageItem> = mutableListOf()

    interface AppLanguageListener {
        fun checkedItem(item: LanguageItem)
    }

    class AppLanguagesViewHolder(val binding: ItemLanguagesAppBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set again on every bind, which replaces those of the item this recycled
         * holder showed before.
         */
        fun bind(item: LanguageItem, checkedItem: (LanguageItem) -> Unit) {
            binding.item.setOnClickListener {
                if (!item.checked) {
                    checkedItem(item)
                } else {
                    binding.languageCheck.isChecked = true
                }
            }
            binding.languageCheck.setOnClickListener {
                if (!item.checked) {
                    checkedItem(item)
                } else {
                    // The click may have cleared the control, so it is set back, and a checked
                    // item can't be unchecked by tapping it.
                    binding.languageCheck.isChecked = true
                }
            }
            binding.languageCheck.isChecked = item.checked
            binding.itemTitle.text = item.title.trimStart()
            updateTextColor()
        }

        private fun updateTextColor() {
            // This reads the control's state, so it has to run after isChecked is assigned in
            // bind.
            val textColor = if (binding.languageCheck.isChecked) R.color.white else R.color.color_for_text
            val color = ContextCompat.getColor(binding.item.context, textColor)
            binding.itemTitle.setTextColor(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppLanguagesViewHolder {
        return AppLanguagesViewHolder(
            ItemLanguagesAppBinding.inflate(
                LayoutInflater.from(parent.context),
                null,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AppLanguagesViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(currentList[position]) {
            appLanguageListener.checkedItem(item)
        }
    }

    fun getCheckedItem(): LanguageItem? {
        // Returns the first checked item, or null if no item is checked or the list is empty.
        return currentList.find { it.checked }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    fun getCurrentList(): List<LanguageItem> {
        // Returns a new list, so callers can't change the adapter's contents.
        return currentList.toList()
    }

    fun submitData(newList: List<LanguageItem>) {
        currentList.clear()
        currentList.addAll(newList)
        notifyDataSetChanged()
    }
}
