package presentation

import android.app.Presentation
import android.content.Context
import android.os.Bundle
import android.view.Display
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView

/** Shows the app's React root, on the given instance manager, on a second display. */
class SecondScreenPresentation(
  context: Context,
  display: Display,
  private val reactInstanceManager: ReactInstanceManager,
) : Presentation(context, display) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val rootView = ReactRootView(context)
    rootView.startReactApplication(reactInstanceManager, "belmetor")
    setContentView(rootView)
  }
}
