package mc

// The device page's presenter and view under the names the delete reply imports.
typealias DevicePresenter = device.DevicePresenter
typealias DeviceView = device.DeviceView
