/*
 * Shows a fixed subscription terms page. On creation the activity inflates a layout given to its
 * constructor, looks up a back button and a text view, and fills the text view with one of two
 * hard-coded HTML documents. The document is chosen by the language LocaleManager reports for this
 * context: Russian for "ru" and English for anything else. It is then converted to styled text
 * with Html.fromHtml. No state is kept between calls, and the back button only passes control to
 * the activity's default back handling.
 */
package ru.sollenix.drabetia.view.paywall

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ru.sollenix.drabetia.sharedlibrary.R
import ru.sollenix.drabetia.view.settings.LocaleManager

/**
 * The layout id comes from the shared library's R class and is passed to the AppCompatActivity
 * constructor, so the content view is set inside super.onCreate rather than by an explicit
 * setContentView call.
 */
class OnlyOneVariantSubscriptionTermsActivity : AppCompatActivity(R.layout.subscription_terms_fragment) {
    
    /**
     * Order matters here: the layout is inflated during super.onCreate, so the view lookups below
     * only find their views after that call. The text is rebuilt every time the activity is
     * created, so each new instance reads the language afresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Both lookups return platform types that are called on without a check, so if the layout
        // lacks either id, the later setText or setOnClickListener call fails with a
        // NullPointerException.
        val btnBack = findViewById<ImageButton>(R.id.btnBack)
        val description = findViewById<TextView>(R.id.description)
        
        // setText receives the Spanned built by getHtmlText, so headings, bold labels and list
        // items keep their styling instead of showing as raw tags.
        description.setText(getHtmlText())
        
        // The listener delegates to onBackPressed instead of calling finish directly, so back
        // callbacks registered with the activity's dispatcher still get their turn.
        btnBack.setOnClickListener {
            onBackPressed()
        }
    }
    
    private fun getHtmlText(): Spanned {
        // The comparison is an exact string match. Only the value "ru" selects the Russian text;
        // any other code, for example "en" or "uk", falls through to the English text.
        val html = if (LocaleManager.getCurrentLanguage(this) == "ru") {
            getHTMLRu()
        } else {
            getHTMLEn()
        }
        // FROM_HTML_MODE_COMPACT separates block elements such as paragraphs and list items by a
        // single line break. The explicit br tags in both templates add the extra gaps between
        // sections.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
    }
    
    /**
     * trimIndent strips the indentation shared by every line of the raw string. Because HTML
     * parsing collapses whitespace, the rendered result does not depend on that indentation either
     * way.
     */
    private fun getHTMLEn(): String {
        return """
            <!DOCTYPE html>
            <html>
            <body>
            <p>By subscribing to our services, you agree to the following terms:</p>
            <br>
            <h4>Annual Subscription</h4>
            <ul>
              <li><strong>Payment:</strong> Annually. Prices are listed on the main subscription screen and apply for the annual period, with the price per month also provided for comparison convenience.</li>
              <li><strong>Benefits:</strong> Full access to all current and future features of the app.</li>
              <li><strong>Management and Cancellation:</strong> The subscription can be managed and cancelled at any time via the Google Play Subscription Center.</li>
            </ul>
            <br>
            <h3>No Trial Period and Introductory Pricing</h3>
            <ul>
              <li>We do not offer a trial period for our subscriptions.</li>
              <li>There is no introductory pricing; standard rates apply from the beginning.</li>
            </ul>
            <br>
            <h3>Free Part</h3>
            <ul>
              <li>Users can use the app without a subscription by selecting the "Continue without subscription" option.</li>
              <li>Songs from the "Free" section are available without a subscription.</li>
            </ul>
            <br>
            <h3>Cancellation of Subscription and Free Trial Period</h3>
            <ul>
              <li>You can cancel your subscription at any time through the Google Play Subscription Center.</li>
              <li>If a free trial period is offered, you can cancel the subscription before it ends to avoid payment.</li>
            </ul>
            <br>
            <h3>Additional Subscription Information</h3>
            <ul>
              <li>Subscriptions automatically renew unless cancelled 24 hours before the end of the current period.</li>
              <li>If cancelled through Google Play, access to premium features remains until the end of the paid period.</li>
              <li>We reserve the right to change subscription terms and prices with prior notice.</li>
              <li>Your account will automatically be charged for renewal according to the plan you have chosen, unless cancelled.</li>
              <li>For additional information on managing and cancelling subscriptions, please visit your Google Play account settings.</li>
            </ul>
            <br>
            <h3>Refund Policy</h3>
            <ul>
              <li>In accordance with Google Play policy, cancelling a subscription does not result in a refund for the current payment period.</li>
              <li>We offer a more flexible refund policy. For more information, please contact us.</li>
            </ul>
            <br>
            <p>If you have any questions or need additional information, the developer's contact address can be found on the app page in Google Play.</p>
            </body>
            </html>
        """.trimIndent()
    }
    
    /**
     * Mirrors the English template tag for tag, with the same sections in the same order. A change
     * to the terms has to be made in both functions to keep the two languages consistent.
     */
    private fun getHTMLRu(): String {
        return """
            <!DOCTYPE html>
            <html>
            <body>
            <p>Подписываясь на наши услуги, вы соглашаетесь со следующими условиями:</p>
            <br>
            <h4>Годовая Подписка</h4>
            <ul>
              <li><strong>Оплата:</strong> Ежегодная. Цены указаны на главном экране с подписками и применяются за годовой период, а также указана цена за месяц для удобства сравнения.</li>
              <li><strong>Преимущества:</strong> Полный доступ ко всем текущим и будущим функциям приложения.</li>
              <li><strong>Управление и Отмена:</strong> Подписку можно управлять и отменять в любое время через Центр подписок Google Play.</li>
            </ul>
            <br>
            <h3>Отсутствие Пробного Периода и Начальной Цены</h3>
            <ul>
              <li>Мы не предлагаем пробный период для наших подписок.</li>
              <li>Нет начальной цены; применяются стандартные тарифы с самого начала.</li>
            </ul>
            <br>
            <h3>Бесплатная часть</h3>
            <ul>
              <li>Пользователи могут использовать приложение без подписки, выбрав опцию "Продолжить без подписки".</li>
              <li>Без подписки доступны песни из раздела 'Бесплатно'.</li>
            </ul>
            <br>
            <h3>Отмена Подписки и Бесплатный Пробный Период</h3>
            <ul>
              <li>Вы можете отменить свою подписку в любое время через Центр подписок Google Play.</li>
              <li>Если предлагается бесплатный пробный период, вы можете отменить подписку до его окончания, чтобы избежать оплаты.</li>
            </ul>
            <br>
            <h3>Дополнительная Информация о Подписках</h3>
            <ul>
              <li>Подписки автоматически продлеваются, если не отменены за 24 часа до окончания текущего периода.</li>
              <li>В случае отмены через Google Play, доступ к премиальным функциям сохраняется до конца оплаченного периода.</li>
              <li>Мы оставляем за собой право изменять условия подписки и цены с предварительным уведомлением.</li>
              <li>Ваш аккаунт будет автоматически списывать плату за продление в соответствии с выбранным вами планом, если не отменено.</li>
              <li>Для получения дополнительной информации об управлении и отмене подписок, пожалуйста, посетите настройки вашего аккаунта Google Play.</li>
            </ul>
            <br>
            <h3>Политика Возврата</h3>
            <ul>
              <li>В соответствии с политикой Google Play, отмена подписки не приводит к возврату средств за текущий платежный период.</li>
              <li>Мы предлагаем более гибкую политику возврата. Для получения дополнительной информации, пожалуйста, свяжитесь с нами.</li>
            </ul>
            <br>
            <p>Если у вас есть вопросы или вам нужна дополнительная информация, контактный адрес разработчика можно найти на странице приложения в Google Play.</p>
            </body>
            </html>
        """.trimIndent()
    }
}
