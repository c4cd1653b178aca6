/*
 * Checks that the small value types of the games client behave as values. GameRunResult and
 * ConnectOptions compare and hash by their fields and accept null fields, and GamesServiceProxy
 * returns the binder it was built with.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.os.IBinder;

import com.google.android.gms.common.api.Status;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class GamesValuesTest {
	@Test
	public void gameRunResultComparesStatusAndTokenByValue() {
		GameRunResult result = new GameRunResult(new Status(0), "run-1");
		assertEquals(new GameRunResult(new Status(0), "run-1"), result);
		assertEquals(new GameRunResult(new Status(0), "run-1").hashCode(), result.hashCode());
		assertNotEquals(new GameRunResult(new Status(0), "run-2"), result);
		// Status(8) differs from Status(0) only in its code, so equality must include the status,
		// not just the token.
		assertNotEquals(new GameRunResult(new Status(8), "run-1"), result);
		// Two results with both fields null still compare equal, so equals handles null fields.
		assertEquals(new GameRunResult(null, null), new GameRunResult(null, null));
		// toString embeds the Status's own toString, then the token.
		assertEquals("GameRunResult{status=Status{statusCode=0}, gameRunToken=run-1}", result.toString());
	}

	@Test
	public void connectOptionsAreEqualOnTheAccountName() {
		// Equality rests on the account name alone. Null names equal each other, and comparing
		// with null gives false rather than throwing.
		assertEquals(new ConnectOptions("a@example.org"), new ConnectOptions("a@example.org"));
		assertEquals(new ConnectOptions("a@example.org").hashCode(), new ConnectOptions("a@example.org").hashCode());
		assertNotEquals(new ConnectOptions("a@example.org"), new ConnectOptions("b@example.org"));
		assertEquals(new ConnectOptions(null), new ConnectOptions(null));
		assertFalse(new ConnectOptions("a@example.org").equals(null));
	}

	@Test
	public void serviceProxyHandsItsBinderOn() {
		// Any IBinder works here because only the identity of the returned object is checked.
		IBinder binder = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[] {IBinder.class},
				(proxy, method, args) -> null);
		assertSame(binder, new GamesServiceProxy(binder, "games.IGamesService", 0).asBinder());
	}
}
