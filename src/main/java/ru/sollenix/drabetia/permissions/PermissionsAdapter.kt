/*
 * Shows PermissionItem rows in a RecyclerView, each with the item's state text, color and
 * background. Tapping a row hands that row's permission name to the requestPermission callback.
 * The owner pushes fresh grant states through updateList and asks isAllGranted whether any row is
 * still ungranted.
 */
package ru.sollenix.drabetia.permissions

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.sollenix.drabetia.sharedlibrary.databinding.ItemPermissionBinding

class PermissionsAdapter(
    private val permissions: MutableList<PermissionItem> = mutableListOf(),
    private val requestPermission: (String) -> Unit
) : RecyclerView.Adapter<PermissionsAdapter.PermissionViewHolder>() {

    /**
     * Copies the items into the adapter's own list rather than keeping the caller's list. It then
     * redraws every row, since no diff is computed.
     */
    fun updateList(newList: List<PermissionItem>) {
        this.permissions.clear()
        this.permissions.addAll(newList)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PermissionViewHolder(
        ItemPermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = permissions.size

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        holder.bind(permissions[position])
    }

    // Returns true when at least one permission in the list is still not granted
    fun isAllGranted() = permissions.any { !it.isGranted }

    inner class PermissionViewHolder(private val binding: ItemPermissionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on each bind because recycled holders receive new items.
         * Without this, a tap would request the previous row's permission.
         */
        fun bind(item: PermissionItem) {
            binding.layoutContainer.setOnClickListener {
                requestPermission(item.permission)
            }
            binding.permissionTitle.text = binding.root.context.getString(item.getTextId())
            binding.permissionTitle.setTextColor(Color.parseColor(item.getTextColor()))
            binding.layoutContainer.background = ContextCompat.getDrawable(
                binding.root.context, item.getBackgroundContainer()
            )
        }
    }

}
