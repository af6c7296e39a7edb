/*
 * Attaches a ShakeDetector to the device's default accelerometer and forwards shakes to the given
 * listener. Setup happens in the constructor; registerSensorShake starts readings at the UI delay
 * rate and unRegisterSensorShake stops them.
 */
package com.lorromex.app.events

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

class ShakeSensorManager (
    val context: Context,
    val handleShakeEvent: ShakeDetector.OnShakeListener
) {
    private var mSensorManager: SensorManager? = null
    private var mAccelerometer: Sensor? = null
    private var mShakeDetector: ShakeDetector? = null

    init {
        setupShakeListener(context)
    }

    private fun setupShakeListener(mcontext: Context) {
        mSensorManager = mcontext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mAccelerometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mShakeDetector = ShakeDetector()
        mShakeDetector?.setOnShakeListener(handleShakeEvent)
    }

    /**
     * Clears references without unregistering, so unRegisterSensorShake must run first; afterwards
     * the safe calls make register and unregister do nothing.
     */
    fun destroyShakeListener() {
        mSensorManager = null
        mAccelerometer = null
        mShakeDetector = null
    }

    fun registerSensorShake() {
        mSensorManager?.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    fun unRegisterSensorShake() {
        mSensorManager?.unregisterListener(mShakeDetector)
    }
}
