package com.elsanix.library.model;

import android.database.Cursor;
import android.os.Parcel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * An around-closure for BaseEntity.parcelFromCursor. When it runs, it passes the cursor from args
 * and the join point from the stored state to parcelFromCursorBody and returns that Parcel.
 */
public class BaseEntityCursorClosure extends AroundClosure {

  public BaseEntityCursorClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    Cursor cursor = (Cursor) args[0];
    // This relies on the state array being built as {cursor, joinPoint}, as BaseEntity does.
    JoinPoint joinPoint = (JoinPoint) state[1];
    Parcel parcel = BaseEntity.parcelFromCursorBody(cursor, joinPoint);
    return parcel;
  }
}
