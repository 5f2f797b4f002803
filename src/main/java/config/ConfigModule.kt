package config

import app.config.mapper.ConfigApi
import app.config.mapper.ConfigService
import app.config.mapper.MoshiProvider
import app.config2.AppConfigSource
import app.config2.EnvironmentProvider
import com.sydarix.qub.common.configuration.ConfigAppName
import com.sydarix.qub.common.configuration.ConfigPlatformName
import com.sydarix.qub.common.configuration.Environment
import com.sydarix.tvaplus.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The remote configuration: ConfigService, the app's AppConfigSource, fetches
 * configurations/{app}/{platform}/{version} through ConfigApi and keeps the last one in the
 * preferences store. The API's base URL is a setting: the system property "config.baseUrl" when
 * set, else the string resource config_base_url; runs and tests point it at this machine.
 */
object ConfigModule {
    private val module: Module = module {
        single<ConfigApi> {
            val baseUrl = System.getProperty("config.baseUrl") ?: androidContext().getString(R.string.config_base_url)
            Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(MoshiConverterFactory.create(MoshiProvider.build())).build()
                .create(ConfigApi::class.java)
        }
        single<EnvironmentProvider> {
            object : EnvironmentProvider {
                override val environment = Environment.PROD
            }
        }
        single<AppConfigSource> {
            val context = androidContext()
            ConfigService(
                configApiService = get(),
                propertiesService = get(),
                environmentResolver = get(),
                appName = ConfigAppName.TVAPLUS,
                platformName = ConfigPlatformName.ANDROIDTVAPP,
                appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
                connectionUtils = get(),
                connectivityManager = get(),
                loggerService = get(),
                crashlyticsWrapper = get(),
            )
        }
    }

    fun getModule(): Module = module
}
