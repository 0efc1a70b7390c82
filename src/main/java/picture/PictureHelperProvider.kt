package picture

/** The picture helper of the process, under the name the image search screen reads it by. */
typealias PictureHelperProvider = app.image.PickerHolder
