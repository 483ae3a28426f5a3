// Shared by the ad SDK stand-ins (stubs/ads): the placeholder view every shown ad is, and the
// hook that drops a splash's countdown once its view leaves the window.
package adstub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdPlaceholder {

    private AdPlaceholder() {
    }

    /** One solid colour with the word "AD". */
    public static TextView create(Context context, int colour) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(colour);
        return view;
    }

    /** Runs the action when the view leaves the window. */
    public static void onDetached(View view, Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                action.run();
            }
        });
    }
}
