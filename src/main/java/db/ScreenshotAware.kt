package db

/**
 * A screen that wants to be watched for screenshots: the chat screen hands itself to
 * "start_screen_shot" when it is one (the handler registered under that name does the watching).
 */
interface ScreenshotAware
