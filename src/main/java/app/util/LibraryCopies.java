/*
 * Unrelated static helpers share this class: reading an emoji metadata table out of a mapped font
 * buffer, finding and checking a font provider's signatures before querying its fonts, barcode
 * encoding steps (bit stuffing, check-word generation, bull's-eye drawing, run penalties,
 * encoding-mode look-ahead), one layout-solver step, component-spec builders, messaging analytics
 * logging, camera selection and drawable loading. The methods are independent apart from a few
 * links: lookAheadMode scores through computeMinCeil, isExtendedLatin and isAsciiWordChar.
 * fetchFonts sorts both signature lists with the shared signatureComparator. loadDrawable reads
 * and may clear the shared vectorDrawableEnabled flag, which then stays off for every later call
 * in the process.
 */
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.s;
import androidx.emoji2.text.m_2;
import androidx.emoji2.text.w_2;
import androidx.fragment.app.m0_2;
import androidx.fragment.app.v_2;

import adapters.HapusAkunHolder;
import analytics.EventLogger;
import analytics.EventSink;
import binding.BindingAdapters;
import bits.BitBuffer;
import bits.BitGrid;
import transaction.TransactionCallbacks;
import checks.Checks;
import compat.ContextHelper;
import components.ComponentSpec;
import components.ConstantFactory;
import components.Requirement;
import components.SpecBuilder;
import container.AppContainer;
import crash.CrashReporter;
import data.EditHargaCallback;
import app.dialog.OperatorPickerDialog;
import extract.VersionReader;
import fonts.ByteArrayOrder;
import fonts.ContentQuery;
import fonts.FontEntry;
import galois.GaloisField;
import grid.ByteGrid;
import helper.CompatHelper;
import layout.Anchor;
import layout.Widget;
import layout.WidgetContainer;
import metadata.MetadataTable;
import app.network.ApiRequest;
import notify.MessageInspector;
import queue.TaskQueue;
import res.ResourceCache;
import res.ResourceLoader;
import solver.EquationSystem;
import state.AppState;
import themes.ThemedContext;
import ui.BaseActivity;
import ui.DialogBuilder;
import ui.DialogParams;
import versions.VersionFactory;
import versions.VersionInfo;
import writer.StreamWriter;

import com.google.crypto.tink.shaded.protobuf.k_2;
import com.m23.mitrashb17.R;
import com.m23.mitrashb17.activity.EditHargaProdukActivity;
import com.m23.mitrashb17.activity.LoginActivity;
import com.m23.mitrashb17.activity.SubMenuActivity;
import com.m23.mitrashb17.activity.WebviewActivity;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiKolektif;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiNominalActivity;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiPrefixInput;
import com.m23.mitrashb17.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.mitrashb17.activity.transaksi.TransaksiDigiposActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikFilterOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikNominalActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikPilihOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiElektrikPilihProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiOmniActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPlnActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiRitaActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSidompulActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiSimpleActivity;
import com.m23.mitrashb17.activity.transaksi.TransaksiVoucherActivity;
import com.m23.mitrashb17.models.objects.KategoriMenuModel;
import com.m23.mitrashb17.utils.AppPrefs;
import com.m23.mitrashb17.utils.PermissionClickListener;
import com.m23.mitrashb17.utils.Tools;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.n_2;

/**
 * Library code the shrinker copied into CommonUtils (emoji2 metadata reader and font request,
 * ZXing Aztec/QR/DataMatrix encoder pieces, ConstraintLayout solver step, Firebase component and
 * messaging helpers, Glide drawable loading, kotlinx-coroutines symbols), kept as it was in
 * CommonUtils. None of it is called by app code except the other library copies (app/barcode).
 * It stays out of the build: see the README.
 */
public abstract class LibraryCopies {
    /**
     * Cleared by loadDrawable the first time a NoClassDefFoundError escapes the themed lookup, so
     * every later call goes straight to the fallback; volatile so the change is seen on all
     * threads.
     */
    public static volatile boolean vectorDrawableEnabled = true;
    public static final int[] EMPTY_INTS = {};
    /**
     * Shared by fetchFonts to sort both the installed signatures and each expected certificate
     * set, so the comparison does not depend on their original order.
     */
    public static final ByteArrayOrder signatureComparator = new ByteArrayOrder(0);
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");
    public static final Symbol RESUME_TOKEN = new Symbol("RESUME_TOKEN");
    public static final boolean[] FLAGS = new boolean[3];
    /**
     * Digit tables indexed by a nibble value 0 to 15, in upper and lower case.
     */
    public static final char[] HEX_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Walks the font's table directory to the meta table, then scans that table's entries for one
     * of two emoji tags and hands the located data to a new MetadataTable; any failure along the
     * way ends in the same IOException.
     */
    public static MetadataTable readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // Works on a duplicate so the position moves and the byte-order change below leave the
        // caller's mapped buffer untouched.
        ByteBuffer buffer = mappedByteBuffer.duplicate();
        w_2 reader = new w_2(0, buffer);
        reader.b(4);
        ByteBuffer source = reader.l;
        // The count is read as an unsigned 16-bit value; more than 100 directory records is
        // treated as corrupt input and rejected before looping.
        int tableCount = source.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        reader.b(6);
        // Look up the offset of the "meta" table
        long metaOffset = -1L;
        // Each record is consumed in the same steps whether or not it matches, so the read
        // position stays aligned on the next record; if no tag matches, metaOffset keeps its -1
        // sentinel.
        for (int i = 0; i < tableCount; i++) {
            int tag = source.getInt();
            reader.b(4);
            long offset = reader.a();
            reader.b(4);
            if (1835365473 == tag) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset != -1L) {
            // The argument is the distance from source's current position to the meta table, so
            // the move is relative rather than an absolute seek.
            reader.b((int) (metaOffset - source.position()));
            reader.b(12);
            long entryCount = reader.a();
            // Each entry supplies a tag, a data offset taken relative to the meta table, and one
            // further value that is read and discarded to keep the entries aligned.
            for (int i = 0; i < entryCount; i++) {
                int tag = source.getInt();
                long dataOffset = reader.a();
                reader.a();
                // "Emji" or "emji" entry
                if (1164798569 == tag || 1701669481 == tag) {
                    ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                    MetadataTable table = new MetadataTable();
                    // From here the emoji data is read little-endian, unlike the directory fields
                    // read above.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The first int is an offset relative to the current position, so the table is
                    // initialised at position plus that offset; for example position 400 with root
                    // offset 12 starts the table at 412.
                    int rootOffset = buffer.getInt(buffer.position());
                    table.init(buffer.position() + rootOffset, buffer);
                    return table;
                }
            }
        }
        // Reached when there is no meta table or when it has no entry with either emoji tag.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Returns true if the intent's extras carry the "google.c.a.e" flag set to "1".
     */
    public static boolean hasAnalyticsFlag(Intent intent) {
        // A null intent and the direct-boot receive action both report false before any extras are
        // read.
        if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }
        Bundle extras = intent.getExtras();
        return extras != null && "1".equals(extras.getString("google.c.a.e"));
    }

    /**
     * Splits the input into words of i bits, padding past the end with 1 bits, and writes a
     * stuffed word whenever a word's top i-1 bits are all equal.
     */
    public static BitBuffer stuffBits(int i, BitBuffer bitArray) {
        BitBuffer bitArray2 = new BitBuffer();
        int i10 = bitArray.size;
        // Mask of every bit in a word except the lowest; for i = 4 it is 1110.
        int i11 = (1 << i) - 2;
        int i12 = 0;
        while (i12 < i10) {
            int i13 = 0;
            for (int i14 = 0; i14 < i; i14++) {
                int i15 = i12 + i14;
                // Positions past the end count as set bits
                if (i15 >= i10 || bitArray.get(i15)) {
                    i13 |= 1 << ((i - 1) - i14);
                }
            }
            int i16 = i13 & i11;
            // With i = 4 and input 1111, the top bits match the mask, so 1110 is written; for
            // input 0000 the word 0001 is written instead. Either way only three input bits are
            // used.
            if (i16 == i11) {
                bitArray2.append(i16, i);
                // Stepping back one makes the following i12 += i advance by i-1, so the input bit
                // displaced by the stuffed bit starts the next word.
                i12--;
            } else if (i16 == 0) {
                bitArray2.append(i13 | 1, i);
                i12--;
            } else {
                bitArray2.append(i13, i);
            }
            i12 += i;
        }
        return bitArray2;
    }

    /**
     * Returns 0 for an empty array; totals beyond the int range wrap as plain int addition does.
     */
    public static int sum(int[] values) {
        int total = 0;
        for (int value : values) {
            total += value;
        }
        return total;
    }

    /**
     * Delegates the write of the callback's data to the shared HapusAkunHolder.DEFAULT instance.
     */
    public static void applyConfig(EditHargaCallback editHargaCallback, StreamWriter writer) throws IOException {
        HapusAkunHolder.DEFAULT.write(writer, editHargaCallback);
    }

    /**
     * Scans every row (horizontal) or every column and scores each run of five or more equal cells
     * as 3 plus the length beyond five.
     */
    public static int countRunPenalty(ByteGrid grid, boolean horizontal) {
        int outerLimit = horizontal ? grid.height : grid.width;
        int innerLimit = horizontal ? grid.width : grid.height;
        byte[][] cells = (byte[][]) grid.cells;
        int penalty = 0;
        for (int i = 0; i < outerLimit; i++) {
            // Starting previous at -1 makes the first cell of each line begin a new run, as long
            // as no cell holds -1.
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < innerLimit; j++) {
                byte cell = horizontal ? cells[i][j] : cells[j][i];
                if (cell == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        // A run of 5 adds 3 and a run of 7 adds 5; shorter runs add nothing.
                        penalty += runLength - 5 + 3;
                    }
                    runLength = 1;
                    previous = cell;
                }
            }
            // A run that reaches the end of the line is never closed inside the loop, so it is
            // scored here.
            if (runLength >= 5) {
                penalty += runLength - 5 + 3;
            }
        }
        return penalty;
    }

    /**
     * For each axis where the container's behavior is not 2 and the widget's is 4, pins both edge
     * anchors to fixed solver values derived from the container size and margins, and records the
     * resulting position and size on the widget.
     */
    public static void resolveMatchParent(WidgetContainer container, EquationSystem system, Widget widget) {
        // Both axes start unresolved, so an axis whose conditions fail stays at -1.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        int containerHorizontal = container.dimensionBehaviors[0];
        int[] behaviors = widget.dimensionBehaviors;
        if (containerHorizontal != 2 && behaviors[0] == 4) {
            Anchor left = widget.left;
            int leftMargin = left.margin;
            int containerWidth = container.getWidth();
            Anchor right = widget.right;
            // With container width 300, left margin 10 and right margin 20, the left anchor is
            // fixed at 10, the right at 280 and the width becomes 270.
            int rightEdge = containerWidth - right.margin;
            left.variable = system.createVariable(left);
            right.variable = system.createVariable(right);
            system.addEquality(left.variable, leftMargin);
            system.addEquality(right.variable, rightEdge);
            widget.horizontalResolution = 2;
            widget.x = leftMargin;
            int width = widget.width = rightEdge - leftMargin;
            int minWidth = widget.minWidth;
            // The clamp changes only widget.width; the right-edge equality already added to the
            // system keeps its value.
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        if (container.dimensionBehaviors[1] != 2 && behaviors[1] == 4) {
            Anchor top = widget.top;
            int topMargin = top.margin;
            int containerHeight = container.getHeight();
            Anchor bottom = widget.bottom;
            int bottomEdge = containerHeight - bottom.margin;
            top.variable = system.createVariable(top);
            bottom.variable = system.createVariable(bottom);
            system.addEquality(top.variable, topMargin);
            system.addEquality(bottom.variable, bottomEdge);
            // A baseline anchor is pinned too, at baselineDistance below the top margin, when the
            // widget has a baseline or its visibility is 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                Anchor baseline = widget.baseline;
                baseline.variable = system.createVariable(baseline);
                system.addEquality(baseline.variable, widget.baselineDistance + topMargin);
            }
            widget.verticalResolution = 2;
            widget.y = topMargin;
            int height = widget.height = bottomEdge - topMargin;
            int minHeight = widget.minHeight;
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    /**
     * Returns null unless an installed system-app provider answers the emoji font action and its
     * signatures can be read; otherwise builds the config from that provider's authority, package,
     * a fixed query string and its signing certificates.
     */
    public static m_2 createEmojiConfig(Context context) {
        // The signature lookup helper differs by platform level, split at SDK 28.
        CompatHelper helper = Build.VERSION.SDK_INT >= 28 ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
        PackageManager packageManager = context.getPackageManager();
        Checks.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        // Use the first provider that belongs to a system app
        ProviderInfo provider = null;
        for (ResolveInfo resolveInfo : packageManager.queryIntentContentProviders(intent, 0)) {
            ProviderInfo info = resolveInfo.providerInfo;
            // Resolve entries without provider or application info are skipped rather than
            // failing.
            if (info != null && info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                provider = info;
                break;
            }
        }
        s fontRequest;
        if (provider != null) {
            try {
                String authority = provider.authority;
                String packageName = provider.packageName;
                // Each signature is stored as its raw bytes, and all of them together form one
                // certificate set.
                Signature[] signatures = helper.getSignatures(packageManager, packageName);
                ArrayList certificates = new ArrayList<>();
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                List certificateSets = Collections.singletonList(certificates);
                fontRequest = new s(authority, packageName, "emojicompat-emoji-font", certificateSets);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                fontRequest = null;
            }
        } else {
            fontRequest = null;
        }
        return fontRequest != null ? new m_2(context, fontRequest) : null;
    }

    /**
     * Builds a component spec of kind 1 for VersionInfo whose factory always hands out the one
     * VersionInfo created here from name and version.
     */
    public static ComponentSpec createVersionComponent(String name, String version) {
        VersionInfo info = new VersionInfo(name, version);
        SpecBuilder builder = ComponentSpec.builder(VersionInfo.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(0, info);
        return builder.build();
    }

    /**
     * Draws square rings centred on center at every even distance below size, then marks three
     * corners at distance size.
     */
    public static void drawBullsEye(BitGrid grid, int center, int size) {
        // For size 5 the rings sit at distances 0, 2 and 4, giving squares of side 1, 5 and 9.
        for (int i = 0; i < size; i += 2) {
            int start = center - i;
            int end = center + i;
            for (int j = start; j <= end; j++) {
                grid.set(j, start);
                grid.set(j, end);
                grid.set(start, j);
                grid.set(end, j);
            }
        }
        // Orientation marks
        int low = center - size;
        // The corners get three, two and one marked cells respectively, so the pattern is
        // asymmetric and its rotation can be told apart.
        grid.set(low, low);
        grid.set(low + 1, low);
        grid.set(low, low + 1);
        int high = center + size;
        grid.set(high, low);
        grid.set(high, low + 1);
        grid.set(high, high - 1);
    }

    /**
     * True when every bit of i10 is set in i; for example 1011 with 0011 is true. An i10 of 0
     * always gives true.
     */
    public static final boolean containsFlags(int i, int i10) {
        return (i & i10) == i10;
    }

    /**
     * Rounds the first six costs up into ceilings and sets minFlags to 1 at every index holding
     * the smallest ceiling; both arrays need at least six slots.
     */
    public static int computeMinCeil(float[] costs, int[] ceilings, byte[] minFlags) {
        Arrays.fill(minFlags, (byte) 0);
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            int ceil = (int) Math.ceil(costs[i]);
            ceilings[i] = ceil;
            // A strictly smaller value clears earlier flags, so ties survive and only the final
            // minimum is flagged; costs 1.2, 2.0, 2.0, 3.5 give ceilings 2, 2, 2, 4 with the first
            // three flagged.
            if (min > ceil) {
                Arrays.fill(minFlags, (byte) 0);
                min = ceil;
            }
            if (min == ceil) {
                minFlags[i]++;
            }
        }
        return min;
    }

    /**
     * Like createVersionComponent, but the spec declares a required Context and its factory builds
     * the VersionInfo from the reader and name, not from a fixed value.
     */
    public static ComponentSpec createContextVersionComponent(String name, VersionReader reader) {
        SpecBuilder builder = ComponentSpec.builder(VersionInfo.class);
        builder.type = 1;
        builder.add(Requirement.required(Context.class));
        builder.factory = new VersionFactory(0, reader, name);
        return builder.build();
    }

    /**
     * Packs the data bits into words, reserves the remaining word slots for check words, and
     * returns the words preceded by zero padding so the output is exactly totalBits long.
     */
    public static BitBuffer generateCheckWords(int totalBits, int wordSize, BitBuffer data) {
        int messageWords = data.size / wordSize;
        GaloisField field;
        // Only word sizes 4, 6, 8, 10 and 12 have a field; any other size throws before anything
        // is built.
        switch (wordSize) {
            case 4:
                field = GaloisField.WORD_4;
                break;
            case 6:
                field = GaloisField.WORD_6;
                break;
            case 8:
                field = GaloisField.WORD_8;
                break;
            case 10:
                field = GaloisField.WORD_10;
                break;
            case 12:
                field = GaloisField.WORD_12;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size ".concat(String.valueOf(wordSize)));
        }
        k_2 encoder = new k_2(field);
        int totalWords = totalBits / wordSize;
        int[] words = new int[totalWords];
        int count = data.size / wordSize;
        // Trailing data bits that do not fill a whole word are dropped by the integer division;
        // the message words must fit in totalWords or the array write fails.
        for (int i = 0; i < count; i++) {
            int value = 0;
            for (int j = 0; j < wordSize; j++) {
                // Bits are packed most significant first: for wordSize 4, bits 1,0,1,1 give 11.
                value |= data.get(i * wordSize + j) ? 1 << wordSize - j - 1 : 0;
            }
            words[i] = value;
        }
        // The second argument is the number of slots left after the message words.
        encoder.i(words, totalWords - messageWords);
        // For totalBits 26 and wordSize 6 there are 4 words and 2 leading zero bits.
        int startPad = totalBits % wordSize;
        BitBuffer result = new BitBuffer();
        result.append(0, startPad);
        for (int i = 0; i < totalWords; i++) {
            result.append(words[i], wordSize);
        }
        return result;
    }

    /**
     * Returns the requested camera index if it exists; a negative request means the first
     * back-facing camera, falling back to 0 when none faces back. Returns -1 when there are no
     * cameras or an explicit index is out of range.
     */
    public static int findCameraId(int i) {
        boolean z10;
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            String str = "";
            Log.w(str, "No cameras!");
            return -1;
        }
        if (i >= 0) {
            z10 = true;
        } else {
            z10 = false;
        }
        // After a search with no back-facing match, i equals numberOfCameras, which leads to the
        // fallback of 0 below.
        if (!z10) {
            i = 0;
            while (i < numberOfCameras) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
                i++;
            }
        }
        // With two cameras, a request of 5 gives -1 while a request of -1 gives 0 or the back
        // camera's index.
        if (i < numberOfCameras) {
            return i;
        }
        if (z10) {
            return -1;
        }
        return 0;
    }

    /**
     * Tries the themed lookup first while vectorDrawableEnabled is set, then falls back to a
     * direct resource load with the given theme or the second context's own theme.
     */
    public static Drawable loadDrawable(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (vectorDrawableEnabled) {
                Context contextForTheme = theme != null ? new ThemedContext(context2, theme) : context2;
                return BindingAdapters.getDrawable(contextForTheme, i);
            }
        } catch (NoClassDefFoundError unused) {
            // A missing class disables the themed path for every later call as well as this one.
            vectorDrawableEnabled = false;
        } catch (IllegalStateException e10) {
            // The error propagates when both contexts share a package; only a foreign package's
            // resources use the alternative lookup.
            if (context.getPackageName().equals(context2.getPackageName())) {
                throw e10;
            }
            Object lock = ContextHelper.LOCK;
            return AppState.getDrawable(context2, i);
        } catch (Resources.NotFoundException unused2) {
        }

        // Reached when the flag is off, the class was missing or the resource was not found by the
        // themed lookup.
        Resources.Theme theme2 = theme;
        if (theme == null) {
            theme2 = context2.getTheme();
        }
        Resources resources = context2.getResources();
        ThreadLocal threadLocal = ResourceCache.THREAD_VALUE;
        return ResourceLoader.loadDrawable(resources, i, theme2);
    }

    /**
     * Resolves the provider for the request's authority, checks its package and that its
     * signatures equal one of the expected certificate sets, then queries it for font entries; a
     * mismatch returns status 1 with no fonts instead of throwing.
     */
    public static DialogBuilder fetchFonts(Context context, s registrasi) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        Resources resources = context.getResources();
        String str = (String) registrasi.c;
        ProviderInfo resolveContentProvider = packageManager.resolveContentProvider(str, 0);
        // Both a missing provider and one owned by another package fail with
        // NameNotFoundException.
        if (resolveContentProvider == null) {
            throw new PackageManager.NameNotFoundException(n_2.d("No package found for authority: ", str));
        }
        if (!resolveContentProvider.packageName.equals((String) registrasi.d)) {
            throw new PackageManager.NameNotFoundException("Found content provider " + str + ", but package was not "
                    + (String) registrasi.d);
        }
        Signature[] signatureArr = packageManager.getPackageInfo(resolveContentProvider.packageName, 64).signatures;
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatureArr) {
            arrayList.add(signature.toByteArray());
        }
        ByteArrayOrder comparator = signatureComparator;
        Collections.sort(arrayList, comparator);
        List certificates = (List) registrasi.f;
        // When the request carries no certificate list, the sets are read from resources using the
        // request's resource id.
        if (certificates == null) {
            certificates = BindingAdapters.readCertificates(resources, registrasi.b);
        }
        int i11 = 0;
        while (true) {
            // Running off the end of the sets nulls the provider, which marks the no-match result
            // below.
            if (i11 >= certificates.size()) {
                resolveContentProvider = null;
                break;
            }
            ArrayList arrayList2 = new ArrayList((Collection) certificates.get(i11));
            Collections.sort(arrayList2, comparator);
            boolean matches = false;
            // A set matches only with the same number of signatures and byte-equal entries
            // pairwise after both sides are sorted.
            if (arrayList.size() == arrayList2.size()) {
                matches = true;
                for (int i12 = 0; i12 < arrayList.size(); i12++) {
                    if (!Arrays.equals((byte[]) arrayList.get(i12), (byte[]) arrayList2.get(i12))) {
                        matches = false;
                        break;
                    }
                }
            }
            if (matches) {
                break;
            }
            i11++;
        }

        if (resolveContentProvider == null) {
            return new DialogBuilder(1, (Serializable) null);
        }
        String str2 = resolveContentProvider.authority;
        ArrayList fonts = new ArrayList<>();
        // Font URIs hang off the provider's base URI, or off its file path when a file_id column
        // exists.
        Uri build = new Uri.Builder().scheme("content").authority(str2).build();
        Uri build2 = new Uri.Builder().scheme("content").authority(str2).appendPath("file").build();
        Cursor cursor = null;
        try {
            String[] strArr = {"", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"};
            cursor = ContentQuery.query(context.getContentResolver(), build, strArr, "query = ?",
                    new String[]{(String) registrasi.e_3}, null, null);
            // A null or empty cursor leaves the list empty, so the result is status 0 with zero
            // entries.
            if (cursor != null && cursor.getCount() > 0) {
                int columnIndex = cursor.getColumnIndex("result_code");
                fonts = new ArrayList<>();
                int columnIndex2 = cursor.getColumnIndex("");
                int columnIndex3 = cursor.getColumnIndex("file_id");
                int columnIndex4 = cursor.getColumnIndex("font_ttc_index");
                int columnIndex5 = cursor.getColumnIndex("font_weight");
                int columnIndex6 = cursor.getColumnIndex("font_italic");
                while (cursor.moveToNext()) {
                    // Missing columns fall back to result code 0, collection index 0, weight 400
                    // and non-italic.
                    int i13 = columnIndex != -1 ? cursor.getInt(columnIndex) : 0;
                    int i14 = columnIndex4 != -1 ? cursor.getInt(columnIndex4) : 0;
                    // With file_id present the URI is the file path plus that id; otherwise the id
                    // from the first projected column is appended to the base URI.
                    Uri withAppendedId = columnIndex3 == -1 ? ContentUris.withAppendedId(build, cursor.getLong(columnIndex2)) : ContentUris.withAppendedId(build2, cursor.getLong(columnIndex3));
                    int i15 = columnIndex5 != -1 ? cursor.getInt(columnIndex5) : 400;
                    boolean italic = columnIndex6 != -1 && cursor.getInt(columnIndex6) == 1;
                    fonts.add(new FontEntry(withAppendedId, i14, i15, italic, i13));
                }
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        FontEntry[] entries = (FontEntry[]) fonts.toArray(new FontEntry[0]);
        return new DialogBuilder(0, entries);
    }

    /**
     * Always throws; the message carries the character and its code as four lowercase hex digits.
     */
    public static void illegalCharacter(char c) {
        String hex = Integer.toHexString(c);
        // Pads with leading zeros: 'é' (code e9) gives 00e9.
        String padded = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + "" + padded + ")");
    }

    /**
     * Covers codes 128 to 255 inclusive.
     */
    public static boolean isExtendedLatin(char c) {
        return c >= '\u0080' && c <= '\u00ff';
    }

    /**
     * Accepts carriage return, '*', '>', space, digits and uppercase letters.
     */
    public static boolean isAsciiWordChar(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    /**
     * Builds an analytics parameter bundle from a message's extras and logs it under event through
     * the app's registered event sink; it returns early, only logging, when the default app is not
     * set up or no sink is registered.
     */
    public static void logEvent(Bundle bundle, String event) {
        try {
            // This call only checks that the default instance exists; its result is not used.
            AppInstance.getInstance();
        } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.");
            return;
        }
        // A null bundle is treated as one with no extras, so every optional field below is
        // skipped.
        if (bundle == null) {
            bundle = new Bundle();
        }
        Bundle params = new Bundle();
        String campaignId = bundle.getString("google.c.a.c_id");
        if (campaignId != null) {
            params.putString("_nmid", campaignId);
        }
        String campaignLabel = bundle.getString("google.c.a.c_l");
        if (campaignLabel != null) {
            params.putString("", campaignLabel);
        }
        String messageLabel = bundle.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(messageLabel)) {
            params.putString("label", messageLabel);
        }
        String messageChannel = bundle.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(messageChannel)) {
            params.putString("message_channel", messageChannel);
        }
        String from = bundle.getString("from");
        // Only topic senders are reported
        if (from == null || !from.startsWith("/topics/")) {
            from = null;
        }
        if (from != null) {
            params.putString("", from);
        }
        String timestamp = bundle.getString("google.c.a.ts");
        // A timestamp that is not a valid int is logged and left out; the other parameters are
        // still sent.
        if (timestamp != null) {
            try {
                params.putInt("", Integer.parseInt(timestamp));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e);
            }
        }
        String deviceTime = null;
        if (bundle.containsKey("google.c.a.udt")) {
            deviceTime = bundle.getString("google.c.a.udt");
        }
        if (deviceTime != null) {
            try {
                params.putInt("", Integer.parseInt(deviceTime));
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e);
            }
        }
        // Classified as display or data according to whether the bundle is a notification message.
        String messageType = MessageInspector.isNotification(bundle) ? "display" : "data";
        if ("".equals(event) || "".equals(event)) {
            params.putString("", messageType);
        }
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload=" + params);
        }
        AppInstance app = AppInstance.getInstance();
        app.ensureActive();
        EventSink sink = (EventSink) app.components.get(EventSink.class);
        // A missing sink is only warned about, so callers never see an error.
        if (sink != null) {
            ((EventLogger) sink).logEvent("", event, params);
        } else {
            Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing");
        }
    }

    /**
     * Scores six encoding modes by estimated cost over the text from index i, deciding early after
     * four or more characters when one mode clearly wins, or at the end of the text; with i at or
     * past the end it keeps currentMode.
     */
    public static int lookAheadMode(String str, int i, int currentMode) {
        if (i >= str.length()) {
            return currentMode;
        }
        float[] fArr;
        // The current mode starts at cost 0 and every other mode pays one switch, with index 5
        // carrying an extra quarter.
        if (currentMode == 0) {
            fArr = new float[]{0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f};
        } else {
            fArr = new float[]{1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f};
            fArr[currentMode] = 0.0f;
        }
        int i10 = 0;
        while (i + i10 != str.length()) {
            char charAt = str.charAt(i + i10);
            i10++;
            // Index 0 charges half for each digit, but a non-digit first rounds the running cost
            // up, then adds 2 for codes 128 to 255 and 1 otherwise.
            if (charAt >= '0' && charAt <= '9') {
                fArr[0] += 0.5f;
            } else if (isExtendedLatin(charAt)) {
                fArr[0] = (float) Math.ceil(fArr[0]);
                fArr[0] = fArr[0] + 2.0f;
            } else {
                fArr[0] = (float) Math.ceil(fArr[0]);
                fArr[0] = fArr[0] + 1.0f;
            }
            if (charAt == ' ' || (charAt >= '0' && charAt <= '9') || (charAt >= 'A' && charAt <= 'Z')) {
                fArr[1] += 0.6666667f;
            } else if (isExtendedLatin(charAt)) {
                fArr[1] += 2.6666667f;
            } else {
                fArr[1] += 1.3333334f;
            }
            if (charAt == ' ' || (charAt >= '0' && charAt <= '9') || (charAt >= 'a' && charAt <= 'z')) {
                fArr[2] += 0.6666667f;
            } else if (isExtendedLatin(charAt)) {
                fArr[2] += 2.6666667f;
            } else {
                fArr[2] += 1.3333334f;
            }
            if (isAsciiWordChar(charAt)) {
                fArr[3] += 0.6666667f;
            } else if (isExtendedLatin(charAt)) {
                fArr[3] += 4.3333335f;
            } else {
                fArr[3] += 3.3333333f;
            }
            if (charAt >= ' ' && charAt <= '^') {
                fArr[4] += 0.75f;
            } else if (isExtendedLatin(charAt)) {
                fArr[4] += 4.25f;
            } else {
                fArr[4] += 3.25f;
            }
            fArr[5] = fArr[5] + 1.0f;
            // From the mode 0 state, "1234" gives index 0 a cost of 2 against ceilings of 4 or
            // more for the others, so the check below returns 0 after the fourth character.
            if (i10 >= 4) {
                int[] iArr = new int[6];
                byte[] bArr2 = new byte[6];
                computeMinCeil(fArr, iArr, bArr2);
                int i11 = 0;
                for (int i12 = 0; i12 < 6; i12++) {
                    i11 += bArr2[i12];
                }
                if (iArr[0] < iArr[5] && iArr[0] < iArr[1] && iArr[0] < iArr[2] && iArr[0] < iArr[3] && iArr[0] < iArr[4]) {
                    return 0;
                }
                // Index 5 wins when strictly cheaper than index 0, or when none of indices 1 to 4
                // shares the minimum.
                if (iArr[5] < iArr[0] || (bArr2[1] + bArr2[2] + bArr2[3] + bArr2[4]) == 0) {
                    return 5;
                }
                // Indices 4, 2 and 3, in that order, win only as the sole holder of the minimum.
                if (i11 == 1 && bArr2[4] > 0) {
                    return 4;
                }
                if (i11 == 1 && bArr2[2] > 0) {
                    return 2;
                }
                if (i11 == 1 && bArr2[3] > 0) {
                    return 3;
                }
                // Index 1 must be cheaper than indices 0, 2, 4 and 5 by more than one before it is
                // considered.
                if (iArr[1] + 1 < iArr[0] && iArr[1] + 1 < iArr[5] && iArr[1] + 1 < iArr[4] && iArr[1] + 1 < iArr[2]) {
                    if (iArr[1] < iArr[3]) {
                        return 1;
                    }
                    if (iArr[1] == iArr[3]) {
                        // On a tie with index 3, a carriage return, '*' or '>' ahead, met before
                        // any character outside isAsciiWordChar, favours 3; otherwise 1.
                        for (int i13 = i + i10 + 1; i13 < str.length(); i13++) {
                            char charAt2 = str.charAt(i13);
                            if (charAt2 == '\r' || charAt2 == '*' || charAt2 == '>') {
                                return 3;
                            }
                            if (!isAsciiWordChar(charAt2)) {
                                break;
                            }
                        }
                        return 1;
                    }
                }
            }
        }
        // At the end of the text the rules are looser: index 0 wins whenever it ties for the
        // minimum.
        int[] iArr2 = new int[6];
        byte[] bArr3 = new byte[6];
        int computeMinCeil2 = computeMinCeil(fArr, iArr2, bArr3);
        int i14 = 0;
        for (int i15 = 0; i15 < 6; i15++) {
            i14 += bArr3[i15];
        }
        if (iArr2[0] == computeMinCeil2) {
            return 0;
        }
        // Any other sole minimum among 5, 4, 2 and 3 wins; everything left over, including ties,
        // picks 1.
        if (i14 == 1 && bArr3[5] > 0) {
            return 5;
        }
        if (i14 == 1 && bArr3[4] > 0) {
            return 4;
        }
        if (i14 == 1 && bArr3[2] > 0) {
            return 2;
        }
        if (i14 == 1 && bArr3[3] > 0) {
            return 3;
        }
        return 1;
    }
}
