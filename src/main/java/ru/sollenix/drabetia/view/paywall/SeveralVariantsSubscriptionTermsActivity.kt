/*
 * Shows a read-only page of subscription terms. The layout id passed to the superclass constructor
 * is inflated during onCreate. The description TextView is then filled with styled text built from
 * one of two hardcoded HTML documents, and the back button is wired to the system back action.
 * getHtmlText picks the Russian document when LocaleManager reports exactly "ru" and the English
 * one for any other value, then parses it into a Spanned. The text is rebuilt on every onCreate,
 * so a recreated activity re-reads the current language.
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
 * Passing the layout resource to the AppCompatActivity constructor lets the base class set the
 * content view inside super.onCreate, so this class never calls setContentView itself.
 */
class SeveralVariantsSubscriptionTermsActivity :
    AppCompatActivity(R.layout.subscription_terms_fragment) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call must run before any findViewById, because the constructor-supplied layout is
        // only inflated here; earlier lookups would find no views.
        super.onCreate(savedInstanceState)
        // Both ids come from the shared library's R, so the layout used by this activity must
        // contain a btnBack ImageButton and a description TextView, otherwise the lookup yields
        // null and the non-null assignment or the text setter fails at runtime.
        val btnBack: ImageButton = findViewById(R.id.btnBack)
        findViewById<TextView>(R.id.description).text = getHtmlText()
        // Tapping the button routes through the standard back handling, which finishes this
        // activity unless a registered back callback consumes the event first.
        btnBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Returns display-ready styled text: the language check selects the raw HTML, and
     * Html.fromHtml turns it into spans the TextView can render directly.
     */
    private fun getHtmlText(): Spanned {

        // The comparison is exact and case-sensitive, so only the value "ru" selects Russian;
        // values such as "ru-RU", "RU" or any other language code fall through to the English
        // text.
        val htmlContent = if (LocaleManager.getCurrentLanguage(this) == "ru") {
            getHTMLRu()

        } else {
            getHTMLEn()
        }

        // FROM_HTML_MODE_COMPACT separates block elements such as p, h3, h4 and li with a single
        // newline rather than a blank line, keeping the long list of sections tight. The explicit
        // br tags still add their own line breaks between sections. This overload with a flags
        // argument exists only from API level 24.
        return Html.fromHtml(
            htmlContent,
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    /**
     * Builds the English terms in this order: intro, the three purchase options (monthly, annual,
     * one-time lifetime), trial and pricing notes, free access, cancellation, renewal details and
     * refunds. getHTMLRu follows the same order section for section, so a change in one should be
     * made in the other to keep both languages saying the same thing.
     */
    private fun getHTMLEn(): String {
        // trimIndent strips the common leading indentation and drops the blank first and last
        // lines of the raw string. Because HTML parsing collapses whitespace anyway, this mainly
        // keeps the source readable; the markup itself decides the layout.
        return """
            <!DOCTYPE html>
            <html>
            <body>
            <p>By subscribing to our services, you agree to the following terms and conditions:</p>
            <br>
            <h3>Subscription Options</h3>
            <p>We offer three types of subscriptions to access premium features:</p>
            <br>
            <h4>1. Monthly Subscription</h4>
            <ul>
              <li><strong>Billing:</strong> Charged every month. Prices are displayed on the main subscription screen and are for the subscription period.</li>
              <li><strong>Benefits:</strong> Full access to all current and future features of the app.</li>
              <li><strong>Management and Cancellation:</strong> Subscription can be managed and cancelled at any time through Google Play's Subscription Center.</li>
            </ul>
            <br>
            <h4>2. Annual Subscription</h4>
            <ul>
              <li><strong>Billing:</strong> Charged annually. Prices are displayed on the main subscription screen and are for the annual period, with a monthly cost breakdown for easier comparison.</li>
              <li><strong>Benefits:</strong> Full access to all current and future features of the app.</li>
              <li><strong>Management and Cancellation:</strong> Subscription can be managed and cancelled at any time through Google Play's Subscription Center.</li>
            </ul>
            <br>
            <h4>3. Lifetime Access (one-time purchase)</h4>
            <ul>
              <li><strong>Benefits:</strong> One-time payment for unlimited access to all current and future features of the app. Monthly cost is not applicable as it is a one-time purchase.</li>
              <li><strong>Important:</strong> This is not a subscription, but a one-time purchase. Price is displayed on the main subscription screen.</li>
            </ul>
            <br>
            <h3>No Trial Period and Initial Pricing</h3>
            <ul>
              <li>We do not offer a trial period for our subscriptions.</li>
              <li>There is no initial pricing; standard rates apply from the beginning.</li>
            </ul>
            <br>
            <h3>Non-Subscription Access</h3>
            <ul>
              <li>Users can access the app without a subscription by selecting "Continue without subscription."</li>
              <li>Without a subscription, lessons of easy levels are available.</li>
            </ul>
            <br>
            <h3>Subscription Cancellation and Free Trial</h3>
            <ul>
              <li>You may cancel your subscription at any time through Google Play's Subscription Center.</li>
              <li>If a free trial is offered, you can cancel your subscription before the end of the trial period to avoid charges.</li>
            </ul>
            <br>
            <h3>Additional Subscription Information</h3>
            <ul>
              <li>Subscriptions are automatically renewed unless cancelled 24 hours before the end of the current period.</li>
              <li>In case of cancellation through Google Play, access to premium features remains until the end of the paid period.</li>
              <li>We reserve the right to modify subscription terms and prices with prior notice.</li>
              <li>Your account will automatically be charged for renewal according to your chosen plan unless cancelled.</li>
              <li>For more information on managing and cancelling subscriptions, please visit your Google Play account settings.</li>
            </ul>
            <br>
            <h3>Refund Policy</h3>
            <ul>
              <li>In accordance with Google Play's policy, cancelling a subscription does not result in a refund for the current billing period.</li>
              <li>We offer a more flexible refund policy. For more details, please contact us.</li>
            </ul>
            <br>
            <p>If you have any questions or need further information, the developer's contact email can be found on the app's page on Google Play.</p>
            </body>
            </html>
                """.trimIndent()

    }

    /**
     * Builds the Russian terms used only when the current language is exactly "ru". It uses the
     * same tags and the same sequence of sections as getHTMLEn, so the parsed text has the same
     * structure and spacing in either language.
     */
    private fun getHTMLRu(): String {
        // Text inside these tags is shown as written, except that the parser collapses runs of
        // spaces and line breaks. Formatting must therefore be expressed with markup such as br,
        // strong and list items, not with blank lines in the string.
        return """
            <!DOCTYPE html>
            <html>
            <body>
            <p>Подписываясь на наши услуги, вы соглашаетесь со следующими условиями:</p>
            <br>
            <h3>Варианты Подписки</h3>
            <p>Мы предлагаем три типа подписок для доступа к премиальным функциям:</p>
            <br>
            <h4>1. Ежемесячная Подписка</h4>
            <ul>
              <li><strong>Оплата:</strong> Ежемесячная. Цены указаны на главном экране с подписками и применяются за период подписки.</li>
              <li><strong>Преимущества:</strong> Полный доступ ко всем текущим и будущим функциям приложения.</li>
              <li><strong>Управление и Отмена:</strong> Подписку можно управлять и отменять в любое время через Центр подписок Google Play.</li>
            </ul>
            <br>
            <h4>2. Годовая Подписка</h4>
            <ul>
              <li><strong>Оплата:</strong> Ежегодная. Цены указаны на главном экране с подписками и применяются за годовой период, а также указана цена за месяц для удобства сравнения.</li>
              <li><strong>Преимущества:</strong> Полный доступ ко всем текущим и будущим функциям приложения.</li>
              <li><strong>Управление и Отмена:</strong> Подписку можно управлять и отменять в любое время через Центр подписок Google Play.</li>
            </ul>
            <br>
            <h4>3. Подписка на Всю Жизнь (одноразовая покупка)</h4>
            <ul>
              <li><strong>Преимущества:</strong> Одноразовый платеж за неограниченный доступ ко всем текущим и будущим функциям приложения. Ежемесячная стоимость не применима, так как это одноразовая покупка.</li>
              <li><strong>Важно:</strong> Это не подписка, а одноразовая покупка. Цена указана на главном экране с подписками.</li>
            </ul>
            <br>
            <h3>Отсутствие Пробного Периода и Начальной Цены</h3>
            <ul>
              <li>Мы не предлагаем пробный период для наших подписок.</li>
              <li>Нет начальной цены; применяются стандартные тарифы с самого начала.</li>
            </ul>
            <br>
            <h3>Доступ без Подписки</h3>
            <ul>
              <li>Пользователи могут использовать приложение без подписки, выбрав опцию "Продолжить без подписки".</li>
              <li>Без подписки доступны уроки начального уровня.</li>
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
