/*
 * The indices are fixed: state[0] must be the MigrateCLtoBP, state[1] the SQLiteDatabase and
 * state[2] the JoinPoint, or the casts in run throw. run ignores its own args and always returns
 * null.
 */
package com.elsanix.library.db;

import android.database.sqlite.SQLiteDatabase;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state migrate packed, in order, and runs its body.
 */
public class MigrateCLtoBP$AjcClosure1 extends AroundClosure {
	public MigrateCLtoBP$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		MigrateCLtoBP.migrate_aroundBody0((MigrateCLtoBP) state[0], (SQLiteDatabase) state[1], (JoinPoint) state[2]);
		return null;
	}
}
