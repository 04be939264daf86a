// Stands in for the condition that Okio's AsyncTimeout watchdog waits on.
package locks

import java.util.concurrent.locks.Condition

class ModuleLock(condition: Condition) : Condition by condition
