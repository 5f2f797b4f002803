package mobiledata

import app.pfu.PfuMobileApi
import mobile.MobileRepository

/** The mobile repository over the mobile API client (QUB_MOBILE_RETROFIT_V2). */
class MobileRepositoryImpl(private val mobileApi: PfuMobileApi) : MobileRepository
