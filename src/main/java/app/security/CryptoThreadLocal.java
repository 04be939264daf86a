/*
 * Supplies per-thread values whose type depends on the kind fixed at construction: counters and
 * flags, strict UTF-8 coders, scratch buffers, ciphers requested by transformation name, random
 * generators, date formats, and dispatchers or executors tied to the thread's Looper. ThreadLocal
 * calls initialValue lazily on the first get in each thread, so each thread builds its own copy of
 * objects such as Cipher, CharsetDecoder and SimpleDateFormat that must not be shared. Any
 * exception thrown here escapes from that get call.
 */
package app.security;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.core.os.ExecutorCompat;
import androidx.core.os.HandlerCompat;

import com.google.android.gms.internal.ads.Cx;
import com.google.android.gms.internal.ads.Kx;
import com.google.android.gms.internal.ads.Rs;
import com.google.android.gms.internal.ads.pA;
import com.google.android.gms.internal.firebase_auth_api.G8;
import com.google.android.gms.internal.firebase_auth_api.c2_2;
import com.google.android.gms.internal.firebase_auth_api.f3_2;
import com.google.android.gms.internal.play_billing.p0;

import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import javax.crypto.Cipher;

import dispatch.MainDispatcher;

/** Per-thread values, selected by kind. */
public final class CryptoThreadLocal extends ThreadLocal {
  /**
   * Picks the initialValue branch; kinds outside 0 to 26 fall to the Looper-based default.
   */
  public final int kind;

  public CryptoThreadLocal (int kind) {
    super();
    this.kind = kind;
  }

  @Override
  public Object initialValue() {
    switch (kind) {
      case 0:
        return 0L;

      case 1:
        final CharsetDecoder decoder = Charset.forName("UTF8").newDecoder();
        // REPORT makes bad input fail with an exception instead of being replaced; case 2 does the
        // same for encoding.
        decoder.onMalformedInput(CodingErrorAction.REPORT);
        decoder.onUnmappableCharacter(CodingErrorAction.REPORT);
        return decoder;

      case 2:
        final CharsetEncoder encoder = Charset.forName("UTF8").newEncoder();
        encoder.onMalformedInput(CodingErrorAction.REPORT);
        encoder.onUnmappableCharacter(CodingErrorAction.REPORT);
        return encoder;

      case 3:
        return false;

      case 4:
        // Each thread gets its own 32-byte heap buffer, at position 0 with limit 32.
        return ByteBuffer.allocate(32);

      case 5:
        try {
          return pA.b.a.zza("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
          // Cases 7, 9 to 12, 14, 15 and 17 to 20 also turn a lookup failure into an
          // IllegalStateException from get.
          throw new IllegalStateException(e);
        }

      case 6:
        try {
          // Unlike case 5, a lookup failure or a cipher that Cx.b rejects yields null, so get can
          // return null for this kind.
          Cipher cipher = (Cipher) pA.b.a.zza("ChaCha20-Poly1305");
          if (Cx.b(cipher)) {
            return cipher;
          }
          return null;
        } catch (GeneralSecurityException ex) {
          return null;
        }

      case 7:
        try {
          Cipher cipher = (Cipher) pA.b.a.zza("AES/GCM-SIV/NoPadding");
          // A cipher that Kx.b rejects gives null, but a lookup failure still throws; case 15
          // follows the same rule with f3_2.c.
          return Kx.b(cipher) ? cipher : null;
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }

      case 8: {
        // First installed provider among the listed names.
        String[] providerNames = Rs.e;
        Provider provider = null;
        // Only the first three entries of Rs.e are tried, in order, so the array needs at least
        // three.
        for (int i = 0; i < 3; i++) {
          provider = Security.getProvider(providerNames[i]);
          if (provider != null) {
            break;
          }
        }
        Random random = null;
        if (provider != null) {
          try {
            random = SecureRandom.getInstance("SHA1PRNG", provider);
          } catch (GeneralSecurityException ignored) {
          }
        }
        if (random == null) {
          Provider conscrypt = null;
          try {
            // Conscrypt is looked up by reflection, so its absence only skips this step.
            conscrypt = (Provider) Class.forName("org.conscrypt.Conscrypt")
                .getMethod("newProvider").invoke(null);
          } catch (ClassNotFoundException | NoSuchMethodException | IllegalArgumentException
              | InvocationTargetException | IllegalAccessException ignored) {
          }
          if (conscrypt != null) {
            try {
              random = SecureRandom.getInstance("SHA1PRNG", conscrypt);
            } catch (GeneralSecurityException ignored) {
            }
          }
        }
        if (random == null) {
          // The platform default is the last resort, so this case never returns null.
          random = new SecureRandom();
        }
        // One value is drawn and discarded before the generator is handed out.
        random.nextLong();
        return random;
      }

      case 9:
        try {
          return pA.b.a.zza("AES/CTR/NoPadding");
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }

      case 10:
        try {
          return pA.b.a.zza("AES/ECB/NOPADDING");
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }

      case 11:
        try {
          return pA.b.a.zza("AES/CTR/NOPADDING");
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }

      case 12:
        try {
          return pA.b.a.zza("AES/ECB/NoPadding");
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }

      case 13:
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        GregorianCalendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // Moving the cutover to the earliest date makes the calendar purely Gregorian; for
        // example, 2020-01-02T03:04:05 is read as that instant in UTC.
        calendar.setGregorianChange(new Date(Long.MIN_VALUE));
        dateFormat.setCalendar(calendar);
        return dateFormat;

      case 14:
        try {
          return G8.b.a.a("AES/GCM/NoPadding");
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }


      case 15:
        try {
          Cipher cipher = (Cipher) G8.b.a.a("AES/GCM-SIV/NoPadding");
          return f3_2.c(cipher) ? cipher : null;
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }

      case 16: {
        // Same fallback chain as case 8, but the provider comes from c2_2.p and the reflective
        // lookup ignores any Throwable.
        Provider provider = c2_2.p();
        Random random = null;
        if (provider != null) {
          try {
            random = SecureRandom.getInstance("SHA1PRNG", provider);
          } catch (GeneralSecurityException ignored) {
          }
        }
        if (random == null) {
          Provider conscrypt = null;
          try {
            conscrypt = (Provider) Class.forName("org.conscrypt.Conscrypt")
                .getMethod("newProvider").invoke(null);
          } catch (Throwable ignored) {
          }
          if (conscrypt != null) {
            try {
              random = SecureRandom.getInstance("SHA1PRNG", conscrypt);
            } catch (GeneralSecurityException ignored) {
            }
          }
        }
        if (random == null) {
          random = new SecureRandom();
        }
        random.nextLong();
        return random;
      }

      case 17:
        try {
          return G8.b.a.a("AES/ECB/NoPadding");
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }

      case 18:
        try {
          return G8.b.a.a("AES/CTR/NoPadding");
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }

      case 19:
        try {
          return G8.b.a.a("AES/CTR/NOPADDING");
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }

      case 20:
        try {
          return G8.b.a.a("AES/CTR/NoPadding");
        } catch (GeneralSecurityException ex) {
          throw new IllegalStateException(ex);
        }

      case 21: {
        Random random = new SecureRandom();
        random.nextLong();
        return random;
      }

      case 22:
        return new Random();

      case 23: {
        Choreographer choreographer = Choreographer.getInstance();
        Looper looper = Looper.myLooper();
        // A thread without a Looper makes get fail with this exception.
        if (looper == null) {
          throw new IllegalStateException("no Looper on this thread");
        }
        // Messages from an async Handler are not held back by the Looper's sync barriers.
        Handler handler = HandlerCompat.createAsync(looper);
        MainDispatcher dispatcher = new MainDispatcher(choreographer, handler);
        return dispatcher.plus(dispatcher.contextElement);
      }

      case 24:
        // Colon-separated patterns such as 2020:01:02 and 03:04:05; the US locale keeps the output
        // the same whatever the device language.
        return new SimpleDateFormat("yyyy:MM:dd", Locale.US);

      case 25:
        return new SimpleDateFormat("HH:mm:ss", Locale.US);

      case 26:
        return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);

      default:
        // The main thread gets p0.s0(), any other Looper thread gets an executor posting to its
        // own Handler, and a thread without a Looper gets null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
          return p0.s0();
        } else if (Looper.myLooper() != null) {
          return ExecutorCompat.create(new Handler(Looper.myLooper()));
        } else {
          return null;
        }
    }
  }
}
