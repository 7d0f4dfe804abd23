/*
 * Written as the Java that AIDL generates from:
 *   interface CallPhoneServiceCallBack {
 *       void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);
 *       void volumeChange(int volume);
 *       void speechRecognizerEnd(String text);
 *   }
 */
package com.solravan.ai.aidl;

/** The voice-call service's callback to the call dialog: microphone level and recognized text. */
public interface CallPhoneServiceCallBack extends android.os.IInterface
{
  /** Default implementation for CallPhoneServiceCallBack. */
  public static class Default implements com.solravan.ai.aidl.CallPhoneServiceCallBack
  {
    /**
     * Each method does nothing, so a Default can take calls that should be ignored.
     */
    @Override public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException
    {
    }
    @Override public void volumeChange(int volume) throws android.os.RemoteException
    {
    }
    @Override public void speechRecognizerEnd(java.lang.String text) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      // A Default has no binder behind it; written with writeStrongInterface, it arrives on the
      // other side as null.
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.solravan.ai.aidl.CallPhoneServiceCallBack
  {
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering under DESCRIPTOR lets queryLocalInterface in asInterface return this object
      // itself when caller and stub share a process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.solravan.ai.aidl.CallPhoneServiceCallBack interface,
     * generating a proxy if needed.
     */
    public static com.solravan.ai.aidl.CallPhoneServiceCallBack asInterface(android.os.IBinder obj)
    {
      // A null binder, such as a null listener read from a parcel, gives a null callback.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // Same process: calls go straight to the object, with no parcel or transact.
      if (((iin!=null)&&(iin instanceof com.solravan.ai.aidl.CallPhoneServiceCallBack))) {
        return ((com.solravan.ai.aidl.CallPhoneServiceCallBack)iin);
      }
      // Another process: the Proxy turns each call into a parcel sent through the binder.
      return new com.solravan.ai.aidl.CallPhoneServiceCallBack.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // Only call codes in the user range carry an interface token. enforceInterface checks it
      // against DESCRIPTOR before any argument is read, so system codes such as
      // INTERFACE_TRANSACTION pass without one.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // Answers the descriptor query with the interface name.
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        // Reads must follow the Proxy's write order exactly: int, long, an int for the boolean,
        // float, double, string. The boolean travels as 1 or 0, so true is written as 1 and read
        // back as 0 != 1, which is true.
        case TRANSACTION_basicTypes:
        {
          int _arg0;
          _arg0 = data.readInt();
          long _arg1;
          _arg1 = data.readLong();
          boolean _arg2;
          _arg2 = (0!=data.readInt());
          float _arg3;
          _arg3 = data.readFloat();
          double _arg4;
          _arg4 = data.readDouble();
          java.lang.String _arg5;
          _arg5 = data.readString();
          this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
          // An empty exception header tells the Proxy's readException that the call succeeded.
          reply.writeNoException();
          break;
        }
        case TRANSACTION_volumeChange:
        {
          int _arg0;
          _arg0 = data.readInt();
          this.volumeChange(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_speechRecognizerEnd:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          // The text may be null, since readString returns whatever the Proxy wrote, null
          // included.
          this.speechRecognizerEnd(_arg0);
          reply.writeNoException();
          break;
        }
        default:
        {
          // Codes this interface does not define go to Binder's own handling, and its result is
          // returned.
          return super.onTransact(code, data, reply, flags);
        }
      }
      // True reports the transaction as handled.
      return true;
    }
    private static class Proxy implements com.solravan.ai.aidl.CallPhoneServiceCallBack
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException
      {
        // Both parcels come from the shared pool and go back in finally, even when transact
        // throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          // The token goes first, because onTransact checks it before reading any argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(anInt);
          _data.writeLong(aLong);
          _data.writeInt(((aBoolean)?(1):(0)));
          _data.writeFloat(aFloat);
          _data.writeDouble(aDouble);
          _data.writeString(aString);
          // Flags 0 makes this a two-way call: the caller waits for the reply, and readException
          // rethrows any exception the other side wrote into it.
          boolean _status = mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void volumeChange(int volume) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(volume);
          boolean _status = mRemote.transact(Stub.TRANSACTION_volumeChange, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void speechRecognizerEnd(java.lang.String text) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(text);
          boolean _status = mRemote.transact(Stub.TRANSACTION_speechRecognizerEnd, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Each code is FIRST_CALL_TRANSACTION plus the method's position, 0 to 2. Both sides must use
     * the same numbering, or a call lands on the wrong method.
     */
    static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_volumeChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_speechRecognizerEnd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
  }
  /**
   * This name is written as the interface token and used to look up the local interface, so both
   * sides must agree on it.
   */
  public static final java.lang.String DESCRIPTOR = "com.solravan.ai.aidl.CallPhoneServiceCallBack";
  public void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, java.lang.String aString) throws android.os.RemoteException;
  public void volumeChange(int volume) throws android.os.RemoteException;
  public void speechRecognizerEnd(java.lang.String text) throws android.os.RemoteException;
}
