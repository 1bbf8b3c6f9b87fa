/*
 * Turns Play Billing product details into BillingPriceLogic entries, one for each priced phase of
 * each subscription offer. parseProductDetails builds a slash-joined key for each offer and passes
 * every pricing phase to the private createBillingPriceLogic. That method derives the unit price
 * and a monthly price, then splits the key back into its segments. The public overload builds an
 * entry from a caller-split array and uses integer arithmetic instead of float and decimal
 * rounding.
 */
package ru.sollenix.drabetia.paywall

import com.android.billingclient.api.ProductDetails
import java.math.BigDecimal
import java.math.RoundingMode
import ru.sollenix.drabetia.paywall.models.BillingPriceLogic

class BillingPriceLogicBuilder {
    private fun createBillingPriceLogic(
        remoteId: String,
        productDetails: ProductDetails,
        pricingPhase: ProductDetails.PricingPhase
    ): BillingPriceLogic? {
        // Phases priced at zero or less, such as free trials, yield null, and parseProductDetails
        // drops them.
        if (pricingPhase.priceAmountMicros <= 0) return null
        val monthsPerYear = 12.0
        val microsPerUnit = 1000000f
        val currencyCode = pricingPhase.priceCurrencyCode
        val priceValueText: Float = (pricingPhase.priceAmountMicros / microsPerUnit)
        val monthlyPriceValueText = (priceValueText / monthsPerYear).toDouble()

        // The yearly price is divided by 12, rounded half-up to two places and printed through
        // Double, so 59,990,000 micros gives 59.99 / 12 = 4.999…, which becomes 5.00 and shows as
        // "5.0" followed by the currency code.
        val monthlyPriceText = BigDecimal(monthlyPriceValueText)
            .setScale(2, RoundingMode.HALF_UP)
            .toDouble().toString() + " " + currencyCode

        val dividerRegex = Regex("/")

        // Разбиваем строку по разделителю
        val tokens = remoteId.split(dividerRegex)

        // Отбрасываем пустые элементы в конце, как это делает String.split
        val sanitizedArray = tokens.dropLastWhile { it.isEmpty() }.toTypedArray()

        // --- ИНИЦИАЛИЗАЦИЯ ПЕРЕМЕННЫХ ---
        var productSlug = ""
        var basePlanSlug = ""
        var pricingPhaseSlug = ""

        // --- ИТЕРАЦИЯ И ПРИСВОЕНИЕ ---
        for (i in sanitizedArray.indices) {
            // Segments map by position to product, base plan and third segment (the offer id when
            // parseProductDetails added one); missing segments stay empty and any beyond the third
            // are ignored.
            when (i) {
                0 -> productSlug = sanitizedArray[i]
                1 -> basePlanSlug = sanitizedArray[i]
                2 -> pricingPhaseSlug = sanitizedArray[i]
            }
        }

        val billingPriceLogic = BillingPriceLogic(
            remoteId,
            productSlug,
            basePlanSlug,
            pricingPhaseSlug,
            pricingPhase.formattedPrice,
            monthlyPriceText,
            productDetails,
            pricingPhase.priceAmountMicros / microsPerUnit
        )
        return billingPriceLogic
    }


    fun createBillingPriceLogic(
        remoteId: String?,
        splitter: Array<String?>,
        priceMicros: Long,
        priceCurrencyCode: String,
        productDetails: ProductDetails,
        pricingPhase: ProductDetails.PricingPhase?
    ): BillingPriceLogic {
        // Integer division truncates, so 59,990,000 micros gives 59 and a monthly 59 / 12 = 4,
        // shown as "4 RUB".
        val microsPerUnit = 1000000
        val monthsPerYear = 12

        val priceValueText = priceMicros / microsPerUnit
        val monthlyPriceValueText = priceValueText / monthsPerYear

        val monthlyPriceText = "$monthlyPriceValueText $priceCurrencyCode"

        var productSlug: String? = ""
        var pricingPhaseSlug: String? = ""
        var basePlanSlug: String? = ""

        // Извлекаем части из уже разделенного массива (splitter)
        for (i in splitter.indices) {
            // Element 1 lands in pricingPhaseSlug and 2 in basePlanSlug, and they are passed in
            // that order, so the constructor gets elements 0, 1 and 2 in the same slots as the
            // private overload.
            when (i) {
                0 -> productSlug = splitter[i]
                1 -> pricingPhaseSlug = splitter[i]
                2 -> basePlanSlug = splitter[i]
            }
        }

        // Получаем форматированную цену
        val priceText = pricingPhase?.formattedPrice
            ?: productDetails.oneTimePurchaseOfferDetails?.formattedPrice
            ?: "$priceValueText $priceCurrencyCode"

        // remoteId and the first three splitter entries must be non-null or !! throws
        // NullPointerException; a shorter splitter leaves the remaining slugs empty.
        return BillingPriceLogic(
            remoteId!!,
            productSlug!!,
            pricingPhaseSlug!!,
            basePlanSlug!!,
            priceText,
            monthlyPriceText,
            productDetails,
            priceValueText.toFloat()
        )
    }

    fun parseProductDetails(productDetail: ProductDetails): List<BillingPriceLogic> {
        val subscriptionOfferDetails = productDetail.subscriptionOfferDetails
        val dataPriceLogics: MutableList<BillingPriceLogic> = mutableListOf()

        subscriptionOfferDetails?.let { details ->
            details.forEach {
                // The key is productId/basePlanId, plus /offerId when present, and every pricing
                // phase of this offer shares it.
                val jsonKeyRemoteBuilder = StringBuilder(productDetail.productId)
                jsonKeyRemoteBuilder.append("/")
                    .append(it.basePlanId)

                // Offer id may be absent
                if (it.offerId != null) {
                    jsonKeyRemoteBuilder.append("/")
                        .append(it.offerId)
                }

                val pricingPhases = it.pricingPhases.pricingPhaseList
                pricingPhases.forEach { pricingPhase ->
                    val jsonKeyRemote = jsonKeyRemoteBuilder.toString()
                    val billingPriceLogic =
                        createBillingPriceLogic(jsonKeyRemote, productDetail, pricingPhase)
                    if (billingPriceLogic != null) {
                        dataPriceLogics.add(billingPriceLogic)
                    }
                }
            }
        }

        return dataPriceLogics
    }
}
