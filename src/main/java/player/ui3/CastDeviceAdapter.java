/*
 * Shows media routes in an Android list widget, one inflated row per route with the route's name
 * as its text. The devices list is assigned from outside and must be non-null before the widget
 * asks for a count. Each row's name view is looked up once and kept in a tag holder, so recycled
 * rows skip that lookup.
 */
package player.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter.RouteInfo;

import com.sydarix.tvaplus.R;

import java.util.List;

public final class CastDeviceAdapter extends BaseAdapter {

    /**
     * Holds RouteInfo entries, which getItemId and getView cast each element to.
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
        // The id is the hash of the route's string form, so routes whose strings match share an
        // id.
        return ((RouteInfo) devices.get(position)).toString().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.components_cast_device_list_item, parent, false);
            CastDeviceHolder deviceHolder = new CastDeviceHolder();
            deviceHolder.deviceName = (TextView) convertView.findViewById(R.id.device_name_list_item);
            convertView.setTag(deviceHolder);
        }

        // A recycled row already carries its holder, so this path serves both new and reused rows.
        CastDeviceHolder deviceHolder = (CastDeviceHolder) convertView.getTag();
        final RouteInfo device = (RouteInfo) devices.get(position);
        deviceHolder.deviceName.setText(device.getName());

        return convertView;
    }
}
