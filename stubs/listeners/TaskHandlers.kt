/* Stands in for Firebase Storage's progress and paused listeners: each calls back with the task snapshot. */
package listeners

import com.google.firebase.storage.s_2

class TaskEventHandler(@JvmField val callback: (s_2) -> Any?)

class TaskStateHandler(@JvmField val callback: (s_2) -> Any?)
