/*
 * A SwitchCompat whose thumb and track follow its checked state, using the accent color when on
 * and a fixed material color when off, with the track at half the thumb's alpha. The one listener
 * registered with the platform passes each change on to the listeners list. Its first entry is the
 * internal color listener, and its second slot holds at most one caller listener. setChecked also
 * recolors, with a guard for calls made before injection.
 */
package velrato.android.common.presentation.widget.switchcompat

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.CompoundButton

import androidx.appcompat.R
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat

import velrato.android.common.domain.branding.AccentColor
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.color.ColorConverter

import java.util.ArrayList

import javax.inject.Inject

/**
 * BrandAwareSwitch gives the SwitchCompat views in the app branded styling.
 */
class BrandAwareSwitch(context: Context?, attrs: AttributeSet?) : SwitchCompat(context!!, attrs) {

    @Inject lateinit var accentColor: AccentColor

    /**
     * Index 0 is the internal color listener added in init, and index 1 is the caller's listener,
     * if any.
     */
    val listeners: MutableList<CompoundButton.OnCheckedChangeListener> = ArrayList()

    init {
        CommonInjector.getViewComponent(this).injectBrandAwareSwitch(this)

        setColor(isChecked)
        // Pass every change on to the registered listeners
        super.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { button, isChecked ->
            for (listener in listeners) {
                listener.onCheckedChanged(button, isChecked)
            }
        })
        // This call goes through the override below, and since the list is empty it lands at index
        // 0, ahead of any caller listener.
        setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, isChecked ->
            setColor(isChecked)
        })
    }

    private fun setColor(isChecked: Boolean) {
        var thumbColor = ResourcesCompat.getColor(resources, R.color.primary_dark_material_light, null)
        if (isChecked) {
            thumbColor = accentColor.colorValue
        }

        // The track is the thumb color with its alpha set to 50 percent.
        val trackColor = ColorConverter.withAlphaPercent(thumbColor, 50)

        setThumbColor(thumbColor)
        setTrackColor(trackColor)
    }

    private fun setThumbColor(thumbColor: Int) {
        thumbDrawable?.run {
            // mutate() keeps the filter off other drawables that share this resource's state.
            mutate()?.setColorFilter(thumbColor, PorterDuff.Mode.MULTIPLY)
        }
    }

    private fun setTrackColor(trackColor: Int) {
        trackDrawable?.run {
            mutate()?.setColorFilter(trackColor, PorterDuff.Mode.MULTIPLY)
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // The superclass constructor can call setChecked before init has injected accentColor,
        // which setColor reads.
        if (this::accentColor.isInitialized) {
            setColor(checked)
        }
    }

    /**
     * Stores the listener after the internal color listener.
     * Only one other listener is kept in addition to the internal listener.
     */
    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // Null removes only the caller's listener. If index 1 is empty, the exception is swallowed
        // and the list stays unchanged.
        if (listener == null) {
            try {
                listeners.removeAt(1)
            } catch (e: IndexOutOfBoundsException) {
                // index 1 isn't populated yet.
            }

        } else if (listeners.size < 2) {
            listeners.add(listener)
        } else {
            // A third listener replaces the second, so only one caller listener is kept.
            listeners[1] = listener
        }
    }

    companion object {
        /**
         * The work of the internal color listener: thumb and track follow the checked state.
         */
        fun onToggleChanged(switch: BrandAwareSwitch, button: CompoundButton, isChecked: Boolean) {
            switch.setColor(isChecked)
        }
    }
}
