package presenter

// The device page's presenter and view under the names the page imports.
typealias DevicePresenter = device.DevicePresenter
typealias LoadingView = device.DeviceView
