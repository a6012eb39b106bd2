package com.dranero.android.pdp.components

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Base of the props, actions and style that a [UiComponent] is built with. */
abstract class Props

abstract class Actions

abstract class Style

/**
 * A view component driven by a LiveData of props: each new value is stored in [props] and the
 * component renders it, while the owner is started.
 */
abstract class UiComponent<P : Props, A : Actions, S : Style>(
    lifecycleOwner: LifecycleOwner,
    builder: ComponentBuilder<P, A, S>
) {
    var props: P? = null
        private set
    val actions: A? = builder.actions
    val style: S? = builder.style

    init {
        builder.props?.observe(lifecycleOwner) {
            props = it
            render()
        }
    }

    abstract fun render()

    open class ComponentBuilder<P : Props, A : Actions, S : Style>(
        var style: S? = null
    ) {
        var props: LiveData<P>? = null
        var actions: A? = null

        fun props(props: LiveData<P>) = apply { this.props = props }

        fun actions(actions: A) = apply { this.actions = actions }

        fun style(style: S) = apply { this.style = style }
    }
}
