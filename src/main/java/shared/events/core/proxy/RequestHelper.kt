/*
 * Keeps one broadcaster per interface in a process-wide map, created on first request by of and
 * reused afterwards; the eight alias factories all call of. The dispatcher is a reflective proxy
 * of that interface; a call on it is replayed on each registered receiver in registration order.
 * The last non-null return value wins; without one, primitive returns get zero or false and others
 * get null. Registration may change while a dispatch runs, because the copy-on-write list lets the
 * loop go over a snapshot.
 */
package shared.events.core.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A signal per listener interface: objects register for an interface, and a call on the signal's
 * dispatcher reaches every registered object. The callers name the dispatcher in several ways
 * ([dispatcher], [proxy], [listener], [instance], [value], [target], [service], [api]); all are
 * the same object.
 */
class RequestHelper<T : Any> private constructor(private val type: Class<T>) {

    /**
     * Receivers stay strongly referenced until unregister removes them.
     */
    private val receivers = CopyOnWriteArrayList<Any>()

    fun register(receiver: Any) {
        // Objects that do not implement the type are ignored, and duplicates are checked by
        // identity: registering the same object twice keeps one entry, while two distinct objects
        // that are equal both stay.
        if (type.isInstance(receiver) && receivers.none { it === receiver }) {
            receivers.add(receiver)
        }
    }

    /**
     * Removal is by identity too; an object never registered leaves the list unchanged.
     */
    fun unregister(receiver: Any) {
        receivers.removeAll { it === receiver }
    }

    /**
     * Built once per helper with the type's own class loader; Proxy.newProxyInstance accepts only
     * interfaces, so a class type fails here with IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val dispatcher: T = Proxy.newProxyInstance(
        type.classLoader,
        arrayOf(type),
        Dispatch()
    ) as T

    @JvmField val proxy: T = dispatcher
    @JvmField val listener: T = dispatcher
    @JvmField val instance: T = dispatcher
    @JvmField val value: T = dispatcher
    @JvmField val target: T = dispatcher
    @JvmField val service: T = dispatcher
    @JvmField val api: T = dispatcher

    private inner class Dispatch : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
            // Methods declared on Object are answered by the proxy itself and never reach
            // receivers: equals by identity, hashCode by identity hash, and toString as, for
            // example, RequestHelper(com.example.Listener).
            if (method.declaringClass == Any::class.java) {
                return when (method.name) {
                    "equals" -> proxy === args?.get(0)
                    "hashCode" -> System.identityHashCode(proxy)
                    else -> "RequestHelper(${type.name})"
                }
            }
            // A receiver that returns null keeps the earlier result: returns "a", null, "b" give
            // "b", while "a", null give "a". Reflection passes null args for no-argument methods,
            // hence the empty array.
            var result: Any? = null
            for (receiver in receivers) {
                try {
                    result = method.invoke(receiver, *(args ?: emptyArray())) ?: result
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
            // A proxy that returns null for a primitive return type throws NullPointerException,
            // so with no receivers an int method yields 0 and a boolean method yields false; void
            // and object methods yield null.
            return result ?: defaultValue(method.returnType)
        }
    }

    companion object {
        /**
         * One helper per Class for the life of the process, so every caller asking for the same
         * interface shares its receivers.
         */
        private val signals = ConcurrentHashMap<Class<*>, RequestHelper<*>>()

        private fun defaultValue(returnType: Class<*>): Any? = when (returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            java.lang.Float.TYPE -> 0f
            java.lang.Double.TYPE -> 0.0
            java.lang.Short.TYPE -> 0.toShort()
            java.lang.Byte.TYPE -> 0.toByte()
            Character.TYPE -> 0.toChar()
            else -> null
        }

        /**
         * The cast holds because each stored helper is keyed by its own type. Kotlin's getOrPut on
         * a ConcurrentMap may run the factory under contention, but only the first stored helper
         * is ever returned.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : Any> of(type: Class<T>): RequestHelper<T> =
            signals.getOrPut(type) { RequestHelper(type) } as RequestHelper<T>

        @JvmStatic fun <T : Any> get(type: Class<T>): RequestHelper<T> = of(type)
        @JvmStatic fun <T : Any> getSignal(type: Class<T>): RequestHelper<T> = of(type)
        @JvmStatic fun <T : Any> signal(type: Class<T>): RequestHelper<T> = of(type)
        @JvmStatic fun <T : Any> forClass(type: Class<T>): RequestHelper<T> = of(type)
        @JvmStatic fun <T : Any> forType(type: Class<T>): RequestHelper<T> = of(type)
        @JvmStatic fun <T : Any> create(type: Class<T>): RequestHelper<T> = of(type)
        @JvmStatic fun <T : Any> inject(type: Class<T>): RequestHelper<T> = of(type)
        @JvmStatic fun <T : Any> getService(type: Class<T>): RequestHelper<T> = of(type)
    }
}
