package app.home

import app.home2.MediaViewModel

// The item list's refresh: the view model loads its rows again
class RefreshAction(private val kind: Int, private val viewModel: MediaViewModel) : () -> Unit {
    override fun invoke() = viewModel.refresh()
}
