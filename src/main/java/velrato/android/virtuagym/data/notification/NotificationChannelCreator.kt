package velrato.android.virtuagym.data.notification

class NotificationChannelCreator
