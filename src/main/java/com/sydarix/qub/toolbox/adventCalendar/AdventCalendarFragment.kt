/*
 * Shows a toolbar screen whose web view loads, with JavaScript enabled, the string held by a
 * config view model as its URL. onCreateView inflates the layout and wraps its root and web view
 * in a binding. onViewCreated then sets the title and loads the page, so it relies on that binding
 * already existing. onDestroyView clears the binding, so the fragment holds no view references
 * after its view is gone.
 */
package com.sydarix.qub.toolbox.adventCalendar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.WebViewBinding
import com.sydarix.qub.toolbox.BaseToolbarFragment
import com.sydarix.tvaplus.R
import app.config.ConfigViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import annotations.Keep2

@Keep2
class AdventCalendarFragment : BaseToolbarFragment() {

    private val viewModel: ConfigViewModel by viewModel()

    private var binding: WebViewBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // The safe call makes this a no-op whenever the binding is null, before onCreateView or
        // after onDestroyView.
        binding?.webView?.apply {
            settings.javaScriptEnabled = true
            loadUrl(viewModel.configValue)
        }
    }

    private fun setToolbarTitle() {
        setTitle(getString(R.string.advent_calendar))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_advent_calendar, container, false)
        val webView =
            root.findViewById<WebView>(R.id.adventCalendarWebView) ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.adventCalendarWebView)}"
            )
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        binding = WebViewBinding(root as ConstraintLayout, webView)
        return root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle()
        setupWebView()
    }
}
