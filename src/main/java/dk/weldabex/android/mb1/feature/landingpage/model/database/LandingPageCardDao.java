package dk.weldabex.android.mb1.feature.landingpage.model.database;

import io.reactivex.rxjava3.core.Single;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import app.repository.ItemRepository;
import app.repository.LabeledCount;

import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import belnora.StringLookup;

/**
 * Room data access for landing page cards, exposing each query as an RxJava source run on the
 * given database.
 */
public final class LandingPageCardDao implements ItemRepository {
	public static final LandingPageCardDao.Companion Companion = new LandingPageCardDao.Companion();
		private final RoomDatabase database;
		private final CardInsertionAdapter insertionAdapter = new CardInsertionAdapter();
	
		public LandingPageCardDao(RoomDatabase database) {
			super();
			this.database = database;
		}
	
		@Override
		public io.reactivex.rxjava3.core.Completable loadSummary() {
			String sql = StringLookup.resolveString(14210);
			// Runs the statement once and returns no rows.
			return RxRoom.a(this.database, false, true, (it) -> { return stepOnce(sql, (SQLiteConnection) it); });
		}
	
		@Override
		public Single loadDetails() {
			String sql = StringLookup.resolveString(14211);
			// Emits the list of cards read by queryCards.
			return RxRoom.b(this.database, true, false, (it) -> { return queryCards(sql, (SQLiteConnection) it); });
		}
	
		@Override
		public io.reactivex.rxjava3.core.Completable loadByIds(List cards) {
			// Inserts the given cards through CardInsertionAdapter.
			return RxRoom.a(database, false, true, (it) -> { return writeCards(this, cards, (SQLiteConnection) it); });
		}
	
		public static final class Companion {
			private Companion() {
			}
		
			/**
			 * Shared empty list for callers with no cards.
			 */
			public List emptyList() {
				return CollectionsKt.emptyList();
			}
		}
	
	// Runs a statement that returns no rows
	private static Unit stepOnce(String sql, SQLiteConnection db) {
		SQLiteStatement statement = db.prepare(sql);
		try {
			statement.step();
		} finally {
			// Closing in finally releases the statement even when stepping throws.
			statement.close();
		}
		return Unit.INSTANCE;
	}

	private static List<LabeledCount> queryCards(String sql, SQLiteConnection db) {
		SQLiteStatement statement = db.prepare(sql);
		List<LabeledCount> cards;
		try {
			// Column indexes are looked up once by name so the row loop does not depend on the
			// query's column order.
			int firstColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringLookup.resolveString(14206));
			int secondColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringLookup.resolveString(14207));
			int thirdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, StringLookup.resolveString(14208));
			cards = new ArrayList<>();
			// One card per result row
			while (statement.step()) {
				String first = statement.getText(firstColumn);
				String second = statement.getText(secondColumn);
				// The count column is read as long and narrowed to int, so values beyond int range
				// wrap.
				int third = (int) statement.getLong(thirdColumn);
				cards.add(new LabeledCount(first, second, third));
			}
		} finally {
			statement.close();
		}
		// An empty result gives an empty list, never null.
		return cards;
	}

	private static Unit writeCards(LandingPageCardDao dao, List cards, SQLiteConnection db) {
		dao.insertionAdapter.insert(db, cards);
		return Unit.INSTANCE;
	}
}
