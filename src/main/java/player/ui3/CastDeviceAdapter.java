package player.ui3;

import android.support.v4.media.session.k0_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.mediarouter.media.l0_2;

import com.sydarix.tvaplus.R;

import java.util.List;

public final class CastDeviceAdapter extends BaseAdapter {

    /**
     * Must be set before the list is shown, since every method here reads it without a null check.
     */
    public List devices;

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the entry's string form, so entries with equal strings get the
        // same id.
        return ((l0_2) devices.get(position)).toString().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and given its holder tag only when no recycled view is passed in;
        // later binds read the holder back from the tag.
        if (convertView == null) {
            convertView = k0_2.f(parent, R.layout.components_cast_device_list_item, parent, false);
            CastDeviceHolder deviceHolder = new CastDeviceHolder();
            deviceHolder.deviceName = (TextView) convertView.findViewById(R.id.device_name_list_item);
            convertView.setTag(deviceHolder);
        }

        CastDeviceHolder deviceHolder = (CastDeviceHolder) convertView.getTag();
        final l0_2 device = (l0_2) devices.get(position);
        deviceHolder.deviceName.setText(device.d);

        return convertView;
    }
}
