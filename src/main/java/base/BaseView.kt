package base

import ade.tv.main.base.platform.activity.IAttachableActivity
import app.ui3.ViewLayoutProvider

/**
 *  An interface cooperated with BaseActivity to share some common code.
 */
interface BaseView : ViewLayoutProvider, IAttachableActivity
