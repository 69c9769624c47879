/*
 * Keeps one object pool each for UUID, UUIDList and MutableString, with a check-out and check-in
 * method pair for each. Check-out takes an object from its pool and, for the two message types,
 * records this pool as the creator. Check-in resets the object before handing it back to the pool.
 */
package lansaren.tradingserver.protocol.common;

import lansaren.tradingserver.protocol.MutableString;
import lansaren.tradingserver.protocol.ObjectPool;

public class CommonProtocol {
    public static class Pool {
        private final ObjectPool< UUID > _UUID = new ObjectPool<>(UUID.class);
        
        public UUID checkOutUUID () {
            UUID result;
            try {
                // If the pool's checkOut fails with either reflective exception, a plain new
                // instance is used, so the caller still gets an object.
                result = _UUID.checkOut();
            } catch (IllegalAccessException | InstantiationException e) {
                result = new UUID();
            }
            // Setting the creator lets UUID.duplicate draw its copy from this pool and turns on
            // the slot check in UUID's use-after-free assertions.
            result.__Creator = this;
            return result;
        }       
        
        public void checkInUUID (UUID object) {
            // Clearing drops the presence flags before check-in, so a reused instance reports no
            // fields set.
            object.clear();
            object.destroy();
            _UUID.checkIn(object);
        }
        
        private final ObjectPool< UUIDList > _UUIDList = new ObjectPool<>(UUIDList.class);
        
        public UUIDList checkOutUUIDList () {
            UUIDList result;
            try {
                result = _UUIDList.checkOut();
            } catch (IllegalAccessException | InstantiationException e) {
                result = new UUIDList();
            }
            result.__Creator = this;
            return result;
        }       
        
        public void checkInUUIDList (UUIDList object) {
            object.clear();
            object.destroy();
            _UUIDList.checkIn(object);
        }
        
        private final ObjectPool< MutableString > _MutableString = new ObjectPool<>(MutableString.class);
        
        /**
         * Unlike the message types, MutableString gets no creator here and is only cleared, not
         * destroyed, on check-in.
         */
        public MutableString checkOutMutableString () {
            try {
                return _MutableString.checkOut();
            } catch (IllegalAccessException | InstantiationException e) {
                return new MutableString();
            }
        }       
        
        public void checkInMutableString (MutableString object) {
            object.clear();
            _MutableString.checkIn(object);
        }
    }  
}
