package devicemanage

// The device list's presenter (load, removeDevice) under the name the device screen's callbacks use.
typealias DeviceManagePresenter = device.DevicePresenter
