/*
 * Shows the subscription offers in a RecyclerView and tracks which one the user has picked.
 * updateItems replaces the list, drops offers whose price text is empty, redraws the rows and
 * tells the callback whether any offer is selected, which enables or disables the subscribe
 * button. Tapping a row toggles that offer and clears the others. The getters then read the id or
 * the vote count of the selected offer. The trial flag passed to the latest updateItems decides
 * which id is returned.
 */
package ru.sollenix.drabetia.paywall.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.sollenix.drabetia.paywall.models.PriceLogic
import ru.sollenix.drabetia.sharedlibrary.R

class PricesLogicAdapter(private val drabetiaPricesLogicCallback: DrabetiaPricesLogicCallback) : RecyclerView.Adapter<PricesLogicAdapter.PriceLogicViewHolder>() {

  private val _list = mutableListOf<PriceLogic>()
  /**
   * Set by updateItems. When true, getInAppIdSelectedItem returns the free-trial id instead of the
   * regular id.
   */
  private var isTrialPeriodSubs = false

  interface DrabetiaPricesLogicCallback {
    fun setEnableSubscribeButton(isEnabled: Boolean)
  }

  data class PriceLogicAdapterItem(val priceLogic: PriceLogic, val isFree: Boolean)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceLogicViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_subs, parent, false)
    return PriceLogicViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: PriceLogicViewHolder, position: Int) {
    val listElement = _list[position]
    holder.bind(listElement)
  }

  fun updateItems(listDrabetiaPriceLogic: List<PriceLogic>, isTrialPeriod: Boolean) {
    isTrialPeriodSubs = isTrialPeriod
    _list.clear()
    // filter keeps the same PriceLogic objects, so selection flags set by taps also change the
    // caller's instances.
    _list.addAll(listDrabetiaPriceLogic.filter { it.textValuePrice.isNotEmpty() })
    notifyDataSetChanged()
    // Checked again after the list is replaced, because incoming offers may already have
    // isSelected set.
    checkEnabledSubscribeButton()
  }

  override fun getItemCount(): Int {
    return _list.size
  }

  inner class PriceLogicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val item = itemView.findViewById<ConstraintLayout>(R.id.item)
    private val title = itemView.findViewById<TextView>(R.id.title)
    private val description = itemView.findViewById<TextView>(R.id.description)
    private val txtCountVotes = itemView.findViewById<TextView>(R.id.txt_count_votes)

    fun bind(priceLogic: PriceLogic) {
      item.setBackgroundResource(if (priceLogic.isSelected) R.drawable.bg_item_subs_selected else R.drawable.bg_item_subs)
      // For example, type MONTH gives the monthly_for text followed by the price; any type other
      // than MONTH or YEAR uses forever_for.
      title.text = "${getFormatStringPriceByType(priceLogic.type)} ${priceLogic.textValuePrice}"
      description.text = getDescriptionByLike(priceLogic.like, priceLogic.monthPrice, description.context)

      // Toggle this offer and deselect all others, so at most one stays selected
      item.setOnClickListener {
        priceLogic.isSelected = !priceLogic.isSelected
        _list.forEach {
          if (it.inAppId != priceLogic.inAppId) {
            it.isSelected = false
          }
        }
        notifyDataSetChanged()
        checkEnabledSubscribeButton()
      }

      // The vote count both picks the plural form and is passed as the format argument.
      txtCountVotes.text = itemView.context.resources.getQuantityString(R.plurals.votes, priceLogic.votes, priceLogic.votes.toString())
    }

    private fun getFormatStringPriceByType(type: String): String {
      return when (type) {
        "MONTH" -> itemView.context.resources.getString(R.string.monthly_for)
        "YEAR" -> itemView.context.resources.getString(R.string.annually_for)
        else -> itemView.context.resources.getString(R.string.forever_for)
      }
    }

    private fun getDescriptionByLike(like: String, monthPrice: String, context: Context): String {
      return when {
        // contains matches DISCOUNT_ anywhere in the string, not only as a prefix.
        like.contains("DISCOUNT_") -> getDiscount(context, like)
        like == "COFFEE" -> itemView.context.resources.getString(R.string.cup_of_coffee)
        like == "TEACHER" -> itemView.context.resources.getString(R.string.teacher_lesson)
        else -> "$monthPrice ${itemView.context.resources.getString(R.string.like_year_to_month)}"
      }
    }
  }

  private fun getDiscount(context: Context, like: String): String {
    // For example, "DISCOUNT_30" becomes "30", which then gives the discount text followed by "
    // 30%".
    var discount = like.replace("DISCOUNT_", "")
    discount = "${context.getString(R.string.discount)} $discount%"
    return discount
  }

  private fun checkEnabledSubscribeButton() {
    // find returns the first selected offer; the click handler keeps at most one selected.
    val isCurrentSubscribeItem = _list.find { it.isSelected }
    drabetiaPricesLogicCallback.setEnableSubscribeButton(isCurrentSubscribeItem != null)
  }

  fun getInAppIdSelectedItem(): String {
    val isCurrentSubscribeItem = _list.find { it.isSelected }
    // Returns "" when nothing is selected, or when the trial id is null on a trial subscription.
    return if (isTrialPeriodSubs)
      isCurrentSubscribeItem?.discountFreetrialInappId ?: return ""
    else
      isCurrentSubscribeItem?.inAppId ?: return ""
  }

  fun getSelectedItemVotes(): Int {
    val isCurrentSubscribeItem = _list.find { it.isSelected }
    // Returns 0 when no offer is selected.
    return isCurrentSubscribeItem?.votes ?: 0
  }
}
