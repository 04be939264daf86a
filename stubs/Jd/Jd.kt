/* Stands in for Flutter's binary messenger under its shrunk name (Jd.b_2). */
package Jd

typealias b_2 = messaging.BinaryMessenger
