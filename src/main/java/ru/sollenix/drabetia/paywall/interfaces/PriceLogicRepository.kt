/*
 * Supplies the paywall price settings asynchronously as a single RxJava result.
 */
package ru.sollenix.drabetia.paywall.interfaces

import io.reactivex.Single
import ru.sollenix.drabetia.paywall.models.AppPricesLogic

interface PriceLogicRepository {
  fun getPriceLogics(): Single<AppPricesLogic>
}
